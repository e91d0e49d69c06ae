/*
 * Registers the registration feature's bindings with the container's Registrar: the configuration
 * holder as a SINGLETON, and the recipe, override, form, feature, view-model, condition and
 * device-linking command as PROVIDER bindings or through FeatureUtils. register only builds
 * provider objects and resolves nothing. Each provider looks up its own dependencies only when the
 * container invokes it. Bindings of a shared type are told apart by the third bind argument:
 * string keys for recipes, RegistrationViewModel.class for the view model, and KEY constants for
 * the condition and the command.
 */
package app.registration;

import androidx.lifecycle.ViewModel;

import app.di2.Assembly;

import app.commands.JsonCommandHandler;

import conditions.Condition;

import app.container.BindingType;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand;

import app.registration2.RegistrationFeature;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import registration.RegistrationForm;

import recipe.Recipe;
import recipe.RecipeOverride;
import recipe.RegistrationConfigurationHolder;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import app.util.FeatureUtils;

/**
 * Module that registers the bindings of the registration feature.
 */
public final class RegistrationModule implements Assembly {

    @Override
    public void checkResolver(BindingResolver resolver) {
    }

    /**
     * Unit.INSTANCE as the third bind argument matches the Unit.INSTANCE the providers pass when
     * resolving the holder and the form. The view-model and condition providers are wrapped in
     * adapters so that their results are typed as ViewModel and Condition.
     * DeviceLinkingCommandFactory goes in unwrapped.
     */
    @Override
    public void register(Registrar registrar) {
        //configuration
        registrar.bind(Reflection.getOrCreateKotlinClass(RegistrationConfigurationHolder.class), BindingType.SINGLETON, Unit.INSTANCE, ConfigurationHolderFactory.INSTANCE);

        //recipes
        registrar.bind(Reflection.getOrCreateKotlinClass(Recipe.class), BindingType.PROVIDER, "recipe", new RecipeProvider(RecipeFactory.INSTANCE));
        // RecipeOverrideProvider resolves a Context as well as the holder, and this module binds
        // no Context, so that binding has to come from another module.
        registrar.bind(Reflection.getOrCreateKotlinClass(RecipeOverride.class), BindingType.PROVIDER, "recipeOverride", new RecipeOverrideProvider(RecipeOverrideFactory.INSTANCE));

        //registration manager
        registrar.bind(Reflection.getOrCreateKotlinClass(RegistrationForm.class), BindingType.PROVIDER, Unit.INSTANCE, new RootLayoutStorageProvider(RootLayoutStorageFactory.INSTANCE));

        //feature
        FeatureUtils.provideFeature(registrar, RegistrationFeature.FEATURE_KEY, new RegistrationFeatureProvider(RegistrationFeatureFactory.INSTANCE));

        //view model
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, RegistrationViewModel.class, new ViewModelProviderAdapter(new RegistrationViewModelProvider(RegistrationViewModelFactory.INSTANCE)));

        //registration condition
        registrar.bind(Reflection.getOrCreateKotlinClass(Condition.class), BindingType.PROVIDER, PelvaliaRegisteredCondition.KEY, new ServiceProviderAdapter(new RegisteredConditionProvider(RegisteredConditionFactory.INSTANCE)));
        // The same condition under app.conditions.Condition, the name the content's conditions and the gated features resolve it by.
        registrar.bind(Reflection.getOrCreateKotlinClass(app.conditions.Condition.class), BindingType.PROVIDER, PelvaliaRegisteredCondition.KEY, new RegisteredConditionProvider(RegisteredConditionFactory.INSTANCE));

        //command
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonCommandHandler.class), BindingType.PROVIDER, DeviceLinkingCommand.KEY, DeviceLinkingCommandFactory.INSTANCE);
    }
}
