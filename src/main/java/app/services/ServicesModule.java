/*
 * register makes three bindings: the ServiceManager singleton built by AspectsFactory and the
 * ServicesConfigurationHolder singleton from ConfigurationProvider, both under the Unit tag, and a
 * PROVIDER binding for ServicesContentRecipe under the tag "recipe" from HolderProvider.
 * checkResolver forces ServiceManager to be resolved, which in turn resolves each
 * ServiceRegistration and the holder, so a missing binding fails there.
 */
package app.services;

import app.container.BindingType;

import app.di2.Assembly;

import app.util.DependencyResolver;

import bindings.ArgumentsHolder;
import app.registry.Registrar;

import java.util.Arrays;

import kotlin.jvm.internal.Reflection;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Registers the bindings of the services manager.
 */
public final class ServicesModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.bind(Reflection.getOrCreateKotlinClass(ServiceManager.class), BindingType.SINGLETON, Unit.INSTANCE, AspectsFactory.INSTANCE);
        ConfigurationFactory configurationFactory = ConfigurationFactory.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class), BindingType.SINGLETON, Unit.INSTANCE, new ConfigurationProvider(configurationFactory));
        HolderFactory factory = HolderFactory.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(ServicesContentRecipe.class), BindingType.PROVIDER, "recipe", new HolderProvider(factory));
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
        // The resolved manager is thrown away; what matters is that resolution completes without
        // an exception.
        DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(ServiceManager.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
    }
}
