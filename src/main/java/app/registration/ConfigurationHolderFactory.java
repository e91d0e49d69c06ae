/*
 * Creates the registration configuration holder for the container. RegistrationModule registers
 * INSTANCE as the only SINGLETON binding in the module. The recipe, recipe-override and feature
 * providers later resolve that binding.
 */
package app.registration;

import kotlin.jvm.functions.Function2;
import qi.Lambda;

import recipe.RegistrationConfigurationHolder;

import registry.ArgumentsHolder;

import resolver.BindingResolver;

public final class ConfigurationHolderFactory extends Lambda implements Function2<BindingResolver, ArgumentsHolder, RegistrationConfigurationHolder> {
    public static final ConfigurationHolderFactory INSTANCE = new ConfigurationHolderFactory();

    public ConfigurationHolderFactory() {
        super(2);
    }

    /**
     * Neither the resolver nor args is read; each call returns a new holder built with the
     * no-argument constructor.
     */
    @Override
    public RegistrationConfigurationHolder invoke(BindingResolver $this$bindSingleton, ArgumentsHolder args) {
        //noinspection UnnecessaryLocalVariable
        RegistrationConfigurationHolder service = new RegistrationConfigurationHolder();
        return service;
    }
}
