/*
 * Function-reference singleton for the two-argument RootViewConfigLoader constructor, taking a
 * Context and a RootViewConfigurationHolder; each call builds a new loader.
 */
package app.rootview;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import rootview.RootViewConfigLoader;

import runtime.FunctionReference;

public final class RecipeOverrideFactory extends FunctionReference implements Function2 {
    public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();

    @Override
    public Object invoke(Object p0, Object p1) {
        Context p02 = (Context) p0;
        RootViewConfigurationHolder p12 = (RootViewConfigurationHolder) p1;
        Intrinsics.checkNotNullParameter(p02, "p0");
        // The arguments are checked in order, so a null Context is reported ahead of a null
        // holder.
        Intrinsics.checkNotNullParameter(p12, "p1");
        return new RootViewConfigLoader(p02, p12);
    }

    public RecipeOverrideFactory() {
        // Arity 2 matches the two parameters checked above.
        super(2, RootViewConfigLoader.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/lorroren/rootview/RootViewConfigurationHolder;)V", 0);
    }
}
