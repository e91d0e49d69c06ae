/*
 * Provider lambda that returns a new RootViewState on every call. That class keeps its state in
 * static fields, so the separate instances still share one current fragment and one dispatcher.
 */
package app.rootview;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import runtime.Lambda;

public final class RootViewStateFactory extends Lambda implements Function2 {
    public static final RootViewStateFactory INSTANCE = new RootViewStateFactory();

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$provider = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$provider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        return new RootViewState();
    }

    public RootViewStateFactory() {
        super(2);
    }
}
