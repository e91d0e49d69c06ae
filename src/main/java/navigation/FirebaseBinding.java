/*
 * Builds a TrackingAspect for the dependency container by resolving a FirebaseProvider and passing
 * it to FirebaseFactory, which calls the TrackingAspect constructor. Since NavigationModule binds
 * FirebaseProvider through ContentManagerBinding, resolving a TrackingAspect pulls in a
 * ContentManager in turn.
 */
package navigation;

import app.util.DependencyResolver;

import kotlin.Unit;

import java.util.Arrays;

import lh.ArgumentsHolder;

import nh.BindingResolver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import analytics.events.FirebaseProvider;
import analytics.events.TrackingAspect;

import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseBinding extends Lambda implements Function2<BindingResolver, ArgumentsHolder, TrackingAspect> {
    public FirebaseBinding(Function1 $captured_local_variable$0) {
        super(2);
    }

    @Override
    public final TrackingAspect invoke(BindingResolver $receiver, ArgumentsHolder it) {
        Intrinsics.checkNotNullParameter($receiver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 function1 = FirebaseFactory.INSTANCE;
        // An empty argument list, copied into its own ArgumentsHolder, so the FirebaseProvider
        // binding receives no arguments.
        Object[] objArr = new Object[0];
        // Uses the unqualified FirebaseProvider binding (Unit qualifier); the unwrapped result is
        // the single input to the factory.
        return (TrackingAspect) function1.invoke(DependencyResolver.unwrap($receiver.resolve(Reflection.getOrCreateKotlinClass(FirebaseProvider.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(objArr, objArr.length)))));
    }
}
