/*
 * Function-reference singleton that calls the RootViewLoaderBase constructor with a
 * RootViewConfigurationHolder, returning a new loader each time; it backs the "recipe" binding.
 */
package app.rootview;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import rootview.RootViewLoaderBase;

import runtime.FunctionReference;

public final class RecipeFactory extends FunctionReference implements Function1 {
    public static final RecipeFactory INSTANCE = new RecipeFactory();

    @Override
    public Object invoke(Object p0) {
        RootViewConfigurationHolder p02 = (RootViewConfigurationHolder) p0;
        // Any other argument type fails at the cast with a ClassCastException, and null fails this
        // check.
        Intrinsics.checkNotNullParameter(p02, "p0");
        return new RootViewLoaderBase(p02);
    }

    public RecipeFactory() {
        super(1, RootViewLoaderBase.class, "<init>", "<init>(Lcom/allevan/lorroren/rootview/RootViewConfigurationHolder;)V", 0);
    }
}
