/*
 * Suspend step that makes a fragment the activity's content. It hides the root binding view,
 * publishes the fragment as current in the view model, then in one committed transaction puts the
 * fragment into the activity's layout container and marks it as the primary navigation fragment.
 * create and invoke each build a new instance bound to the same activity and fragment; invoke runs
 * the body at once and never suspends.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ji.DebugMetadata;
import ji.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "com.allevan.lorroren.ui.activity.KibaMainActivity$setupRootLayoutIfNeeded$2",
   f = "KibaMainActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RootLayoutContinuation extends SuspendLambda implements Function2 {
   public final Fragment $fragment;
   public final KibaMainActivity this$0;

   public RootLayoutContinuation(KibaMainActivity activity, Fragment fragment, Continuation<? super RootLayoutContinuation> completion) {
      super(2, (Continuation)completion);
      this.this$0 = activity;
      this.$fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      // 8 is View.GONE, the same state the attach listener sets.
      this.this$0.getBinding().root.setVisibility(8);
      this.this$0.getViewModel().currentFragment.setValue(this.$fragment);
      FragmentManager supportFragmentManager = this.this$0.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
      KibaMainActivity activity = this.this$0;
      Fragment fragment = this.$fragment;
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      // replace removes any fragments already added to that container, so only this fragment
      // remains there.
      transaction.replace(activity.getLayoutId(), fragment);
      // A fragment that already belongs to another FragmentManager cannot be made primary
      // navigation here and throws instead.
      transaction.setPrimaryNavigationFragment(fragment);
      // commit() schedules the transaction to run later rather than at once, and throws if the
      // activity's state has already been saved.
      transaction.commit();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new RootLayoutContinuation(this.this$0, this.$fragment, (Continuation)completion));
   }

   @Override
   public Object invoke(Object scope, Object continuation) {
      RootLayoutContinuation lambda = new RootLayoutContinuation(this.this$0, this.$fragment, (Continuation)continuation);
      Unit result = Unit.INSTANCE;
      lambda.invokeSuspend(result);
      return result;
   }
}
