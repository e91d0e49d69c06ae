/*
 * Builds a LocationListViewModel by resolving its four dependencies from the given resolver:
 * repository, localizer, filter host and resource provider, in that order. All except the filter
 * host are resolved with empty arguments. The filter host gets the first value passed to this
 * factory, so callers must supply at least one argument.
 */
package app.locationlist;

import bindings.ArgumentsHolder;

import kotlin.jvm.internal.Intrinsics;

import filtering.FilterHost;

import kotlin.jvm.functions.Function2;

import localization.Localizer;

import maps2.MapsRepository;

import resolvers.BindingResolver;

import resources.ResourceProvider;

import runtime.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import app.util.DependencyResolver;

public final class ViewModelFactory extends Lambda implements Function2 {
    /**
     * Single shared instance, called by the module's provider wrapper.
     */
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object resolver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) resolver;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) arguments;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(argumentsHolder, "params");
        MapsRepository mapsRepository = (MapsRepository) DependencyResolver.unwrap(bindingResolver.resolveClass(Reflection.getOrCreateKotlinClass(MapsRepository.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        Localizer localizer = (Localizer) DependencyResolver.unwrap(bindingResolver.resolveClass(Reflection.getOrCreateKotlinClass(Localizer.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        // The filter host is resolved with the first argument passed to the view model binding
        FilterHost filterHost = (FilterHost) DependencyResolver.unwrap(bindingResolver.resolveClass(Reflection.getOrCreateKotlinClass(FilterHost.class), Unit.INSTANCE, new ArgumentsHolder(new Object[]{argumentsHolder.values[0]})));
        // The resource provider is resolved last, inline in the constructor call, and becomes the
        // view model's layout provider.
        return new LocationListViewModel(mapsRepository, localizer, filterHost, (ResourceProvider) DependencyResolver.unwrap(bindingResolver.resolveClass(Reflection.getOrCreateKotlinClass(ResourceProvider.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
