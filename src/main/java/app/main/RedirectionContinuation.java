/*
 * Three-argument suspend function that takes a route, a second value and a continuation, and
 * returns the route unchanged, ignoring the second value. invoke builds a fresh instance, stores
 * the route on it and returns the route directly without suspending.
 */
package app.main;

import com.allevan.lorroren.navigation.route.Route;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ji.DebugMetadata;
import ji.SuspendLambda;

import kotlin.jvm.functions.Function3;

@DebugMetadata(
   c = "com.allevan.lorroren.ui.activity.KibaMainActivity$setupRedirection$2",
   f = "KibaMainActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RedirectionContinuation extends SuspendLambda implements Function3 {
   // Route captured by invoke; it is cast back to Route on the way out, so a value of another type
   // throws ClassCastException.
   public Object route;

   public RedirectionContinuation(Continuation<? super RedirectionContinuation> continuation) {
      super(3, (Continuation)continuation);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      return (Route)this.route;
   }

   @Override
   public Object invoke(Object route, Object fallbackFragment, Object continuation) {
      RedirectionContinuation lambda = new RedirectionContinuation((Continuation)continuation);
      lambda.route = (Route)route;
      kotlin.ResultKt.throwOnFailure(Unit.INSTANCE);
      return (Route)lambda.route;
   }
}
