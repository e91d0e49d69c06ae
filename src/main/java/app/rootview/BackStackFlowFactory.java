/*
 * Provider lambda that ignores its resolver and arguments and returns RootViewState's static
 * read-only fragmentFlow, so every resolution yields the same StateFlow of the current fragment.
 */
package app.rootview;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import runtime.Lambda;

public final class BackStackFlowFactory extends Lambda implements Function2 {
    public static final BackStackFlowFactory INSTANCE = new BackStackFlowFactory();

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$provider = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$provider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is created here: although it is bound as a provider, the value returned is the
        // one static flow.
        return RootViewState.fragmentFlow;
    }

    public BackStackFlowFactory() {
        super(2);
    }
}
