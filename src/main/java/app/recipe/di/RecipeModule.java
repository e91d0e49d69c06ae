/*
 * Registers three bindings with a Registrar: ColorThemeProvider as a SINGLETON via
 * RecipeSourceFactory, and RecipeProviderImpl under "recipe" and ProjectImporter under
 * "recipeOverride" as PROVIDER bindings. Both provider factories resolve ColorThemeProvider from
 * the resolver that calls them, so they rely on the first binding. Each factory is a stateless
 * singleton passed by its INSTANCE.
 */
package app.recipe.di;

import app.colors.ColorThemeProvider;

import recipes.RecipeProviderImpl;

import recipes.ProjectImporter;

import app.di2.Assembly;

import app.container.BindingType;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.registry.Registrar;

import app.resolver.BindingResolver;

public final class RecipeModule implements Assembly {
  @Override
  public void register(final Registrar registrar) {
    Intrinsics.checkNotNullParameter(registrar, "registrar");

    {
      RecipeSourceFactory sourceFactory = RecipeSourceFactory.INSTANCE;

      // ColorThemeProvider is bound to a factory that returns a ColorThemeHolder, the one
      // dependency the other two bindings resolve.
      registrar.bind(
          Reflection.getOrCreateKotlinClass(ColorThemeProvider.class),
          BindingType.SINGLETON,
          Unit.INSTANCE,
          sourceFactory);
    }

    {
      RecipeProviderFactory providerFactory = RecipeProviderFactory.INSTANCE;

      registrar.bind(
          Reflection.getOrCreateKotlinClass(RecipeProviderImpl.class),
          BindingType.PROVIDER,
          "recipe",
          providerFactory);
    }

    {
      RecipeOverrideProviderFactory overrideFactory = RecipeOverrideProviderFactory.INSTANCE;

      registrar.bind(
          Reflection.getOrCreateKotlinClass(ProjectImporter.class),
          BindingType.PROVIDER,
          "recipeOverride",
          overrideFactory);
    }
  }

  @Override
  public void checkResolver(BindingResolver resolver) {
    // Only rejects a null resolver; no binding is checked.
    Intrinsics.checkNotNullParameter(resolver, "resolver");
  }
}
