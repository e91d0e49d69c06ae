package com.allevan.app;

import app.container.BindingType;
import app.di2.Assembly;
import app.registration.ConfigurationHolderFactory;
import app.registration.RecipeFactory;
import app.registration.RecipeProvider;
import app.registration.RegistrationFeatureFactory;
import app.registration.RegistrationFeatureProvider;
import app.registration2.RegistrationFeature;
import app.util.FeatureUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import recipe.Recipe;
import recipe.RegistrationConfigurationHolder;

/**
 * What of app.registration.RegistrationModule builds, in its order: the configuration, the recipe
 * and the feature. The module's device linking command (job 32) does not build yet; the registered
 * condition stands in PelvaliaBundleParts.
 */
final class RegistrationModuleParts implements Assembly {
    @Override
    public void checkResolver(app.resolver.BindingResolver resolver) {
    }

    @Override
    public void register(app.registry.Registrar registrar) {
        registrar.bind(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), BindingType.SINGLETON, Unit.INSTANCE, ConfigurationHolderFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(Recipe.class), BindingType.PROVIDER, "recipe", new RecipeProvider(RecipeFactory.INSTANCE));
        FeatureUtils.provideFeature(registrar, RegistrationFeature.FEATURE_KEY, new RegistrationFeatureProvider(RegistrationFeatureFactory.INSTANCE));
    }
}
