/*
 * Registers the localization services with a Registrar: a SINGLETON binding of
 * app.localization2.Localizer built from Json, one provider shared by three localization
 * interfaces, and two recipe bindings told apart by the names "recipe" and "recipeOverride". Each
 * binding pairs a type, a BindingType, a qualifier (Unit.INSTANCE where no name is given) and a
 * provider lambda that the resolver later calls with itself and an ArgumentsHolder. The providers
 * resolve their own inputs at call time, so the Localizer bound first is what the Translator and
 * recipe providers receive. Json and Context, which they also resolve, are not bound in this
 * method.
 */
package app.bootstrap;

import app.container.BindingType;
import app.di2.Assembly;
import app.localization.BaseLocalizationRecipe;
import app.localization.LocalizationRecipe;
import app.localization2.Localizer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import localization.Translator;

import app.registry.Registrar;

import app.resolver.BindingResolver;

public final class BootstrapModule implements Assembly {
    @Override
    public void register(
            Registrar registrar
    ) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        {
            JsonProvider jsonProvider = new JsonProvider(JsonServiceFactory.INSTANCE);

            registrar.bind(
                    Reflection.getOrCreateKotlinClass(Localizer.class),
                    BindingType.SINGLETON,
                    Unit.INSTANCE,
                    jsonProvider
            );
        }

        {
            // One LocalizerProvider instance backs all three bindings below, so every one of these
            // types is built by the same lambda from the same resolved Context and Localizer
            // inputs.
            LocalizerProvider localizerProvider = new LocalizerProvider(LocalizerFactory.INSTANCE);

            registrar.bind(
                    Reflection.getOrCreateKotlinClass(Translator.class),
                    BindingType.PROVIDER,
                    Unit.INSTANCE,
                    localizerProvider
            );
            // The same service under the other names its users resolve it by.
            registrar.bind(Reflection.getOrCreateKotlinClass(localization.Localizer.class), BindingType.PROVIDER, Unit.INSTANCE, localizerProvider);
            registrar.bind(Reflection.getOrCreateKotlinClass(localization.LocalizationService.class), BindingType.PROVIDER, Unit.INSTANCE, localizerProvider);
        }

        {
            RecipeProvider recipeProvider = new RecipeProvider(RecipeFactory.INSTANCE);

            registrar.bind(
                    Reflection.getOrCreateKotlinClass(BaseLocalizationRecipe.class),
                    BindingType.PROVIDER,
                    "recipe",
                    recipeProvider
            );
        }

        {
            RecipeOverrideProvider recipeOverrideProvider = new RecipeOverrideProvider(RecipeOverrideFactory.INSTANCE);

            registrar.bind(
                    Reflection.getOrCreateKotlinClass(LocalizationRecipe.class),
                    BindingType.PROVIDER,
                    "recipeOverride",
                    recipeOverrideProvider
            );
        }
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
        // Only a null resolver is rejected; no binding is checked here.
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }
}
