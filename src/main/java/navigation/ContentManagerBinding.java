/*
 * Builds a FirebaseProvider for the dependency container by resolving a ContentManager from the
 * resolver it is called with and handing it to ContentManagerFactory, which calls the
 * FirebaseProvider constructor. NavigationModule registers an instance as the singleton binding
 * for FirebaseProvider, so a ContentManager must be resolvable from that same resolver whenever
 * this runs.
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

import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import app.content.manager.ContentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ContentManagerBinding extends Lambda implements Function2<BindingResolver, ArgumentsHolder, FirebaseProvider> {
    public ContentManagerBinding(Function1 $captured_local_variable$0) {
        super(2);
    }

    @Override
    public final FirebaseProvider invoke(BindingResolver $receiver, ArgumentsHolder it) {
        Intrinsics.checkNotNullParameter($receiver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 function1 = ContentManagerFactory.INSTANCE;
        // The empty argument array is copied into each ArgumentsHolder, so the resolved binding
        // receives no arguments.
        Object[] objArr = new Object[0];
        // Unit.INSTANCE as the qualifier asks for the unqualified ContentManager binding; the
        // resolver's result passes through DependencyResolver.unwrap before the factory gets it.
        return (FirebaseProvider) function1.invoke(DependencyResolver.unwrap($receiver.resolve(Reflection.getOrCreateKotlinClass(ContentManager.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(objArr, objArr.length)))));
    }
}
