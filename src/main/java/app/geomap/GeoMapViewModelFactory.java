/*
 * Builds a GeoMapViewModel by resolving each constructor dependency from the given
 * BindingResolver. Java evaluates the arguments left to right, so LocationSource, LocationService,
 * Navigator, FilterHost, LocalizationService and Context are resolved in that order. Each result
 * is passed through DependencyResolver.unwrap and then cast.
 */
package app.geomap;

import android.content.Context;

import app.location.permissions2.LocationService;
import app.util.DependencyResolver;

import filtering.FilterHost;

import kotlin.jvm.functions.Function2;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import localization.LocalizationService;

import location.LocationSource;

import navigation.Navigator;

import registry.ArgumentsHolder;

import resolving.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

public final class GeoMapViewModelFactory extends Lambda implements Function2 {
    /**
     * One shared instance, which GeoMapViewModelProvider calls directly.
     */
    public static final GeoMapViewModelFactory factory = new GeoMapViewModelFactory();

    public GeoMapViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        BindingResolver bindingResolver0 = (BindingResolver)object0;
        ArgumentsHolder argumentsHolder0 = (ArgumentsHolder)object1;
        Intrinsics.checkNotNullParameter(bindingResolver0, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(argumentsHolder0, "params");
        // Every lookup uses Unit.INSTANCE and no arguments except FilterHost, which receives the
        // caller's first parameter as its only argument. If params holds no values, values[0]
        // throws ArrayIndexOutOfBoundsException before any view model is built.
        return new GeoMapViewModel((LocationSource)DependencyResolver.unwrap(bindingResolver0.resolve(Reflection.getOrCreateKotlinClass(LocationSource.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (LocationService)DependencyResolver.unwrap(bindingResolver0.resolve(Reflection.getOrCreateKotlinClass(LocationService.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (Navigator)DependencyResolver.unwrap(bindingResolver0.resolve(Reflection.getOrCreateKotlinClass(Navigator.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (FilterHost)DependencyResolver.unwrap(bindingResolver0.resolve(Reflection.getOrCreateKotlinClass(FilterHost.class), Unit.INSTANCE, new ArgumentsHolder(new Object[]{argumentsHolder0.values[0]}))), (LocalizationService)DependencyResolver.unwrap(bindingResolver0.resolve(Reflection.getOrCreateKotlinClass(LocalizationService.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (Context)DependencyResolver.unwrap(bindingResolver0.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
