/*
 * Function-reference singleton for the RootViewLoaderBase constructor that takes a
 * RootViewConfigurationHolder; DefaultRecipeBinding calls it with the resolved holder.
 */
package app.rootview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rootview.RootViewLoaderBase;

import runtime.FunctionReference;

public final class DefaultRecipeFactory extends FunctionReference implements Function1 {
    public static final DefaultRecipeFactory INSTANCE = new DefaultRecipeFactory();

    @Override
    public Object invoke(Object p0) {
        RootViewConfigurationHolder p02 = (RootViewConfigurationHolder) p0;
        // A null holder is rejected here, before the loader is constructed.
        Intrinsics.checkNotNullParameter(p02, "p0");
        return new RootViewLoaderBase(p02);
    }

    public DefaultRecipeFactory() {
        super(1, RootViewLoaderBase.class, "<init>", "<init>(Lcom/allevan/lorroren/rootview/RootViewConfigurationHolder;)V", 0);
    }
}
