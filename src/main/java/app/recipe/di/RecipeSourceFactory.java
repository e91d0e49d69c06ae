/*
 * Provider lambda behind RecipeModule's SINGLETON ColorThemeProvider binding: it resolves nothing
 * and returns a new ColorThemeHolder each time it is invoked.
 */
package app.recipe.di;

import app.colors.ColorThemeHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

public final class RecipeSourceFactory extends Lambda implements Function2 {
    public static final RecipeSourceFactory INSTANCE = new RecipeSourceFactory();

    public RecipeSourceFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver $this$bindSingleton = (BindingResolver) o;
        ArgumentsHolder it = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter($this$bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ColorThemeHolder();
    }
}
