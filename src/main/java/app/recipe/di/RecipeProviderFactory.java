/*
 * Provider lambda for RecipeModule's "recipe" RecipeProviderImpl binding: each call resolves
 * ColorThemeProvider from the calling resolver with the Unit.INSTANCE key and builds a new
 * RecipeProviderImpl around it.
 */
package app.recipe.di;

import app.colors.ColorThemeProvider;

import app.util.DependencyResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import recipes.RecipeProviderImpl;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

public final class RecipeProviderFactory extends Lambda implements Function2 {
    public static final RecipeProviderFactory INSTANCE = new RecipeProviderFactory();

    public RecipeProviderFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver $this$bindRecipe = (BindingResolver) o;
        ArgumentsHolder it = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter($this$bindRecipe, "$this$bindRecipe");
        Intrinsics.checkNotNullParameter(it, "it");

        // The ArgumentsHolder given to invoke is only null-checked; the lookup uses its own empty
        // holder, and the cast throws ClassCastException if the ColorThemeProvider binding returns
        // another type.
        return new RecipeProviderImpl(
                (ColorThemeProvider) DependencyResolver.get(
                        $this$bindRecipe.resolve(
                                Reflection.getOrCreateKotlinClass(ColorThemeProvider.class),
                                Unit.INSTANCE,
                                new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))
                        )
                )
        );
    }
}
