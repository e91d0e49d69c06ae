/*
 * Provider lambda for RecipeModule's "recipeOverride" ProjectImporter binding: each call builds a
 * new ProjectImporter from a Context and a ColorThemeProvider. The two inputs come from different
 * resolvers: Context from the root returned by ServiceLocator.getRoot, and ColorThemeProvider from
 * the resolver that invoked this lambda.
 */
package app.recipe.di;

import android.content.Context;

import app.colors.ColorThemeProvider;

import app.util.DependencyResolver;
import app.util.ServiceLocator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import recipes.ProjectImporter;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

public final class RecipeOverrideProviderFactory extends Lambda implements Function2 {
    public static final RecipeOverrideProviderFactory INSTANCE = new RecipeOverrideProviderFactory();

    public RecipeOverrideProviderFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver $this$bindRecipeOverride = (BindingResolver) o;
        ArgumentsHolder it = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter($this$bindRecipeOverride, "$this$bindRecipeOverride");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is looked up on ServiceLocator.getRoot(), not on $this$bindRecipeOverride, while
        // ColorThemeProvider uses the calling resolver. Both lookups use Unit.INSTANCE and an
        // empty ArgumentsHolder, and the holder passed in is not forwarded. The casts throw
        // ClassCastException if either binding yields another type.
        return new ProjectImporter(
                (Context) DependencyResolver.get(
                        ServiceLocator.getRoot().resolve(
                                Reflection.getOrCreateKotlinClass(Context.class),
                                Unit.INSTANCE,
                                new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))
                        )
                ),
                (ColorThemeProvider) DependencyResolver.get(
                        $this$bindRecipeOverride.resolve(
                                Reflection.getOrCreateKotlinClass(ColorThemeProvider.class),
                                Unit.INSTANCE,
                                new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))
                        )
                )
        );
    }
}
