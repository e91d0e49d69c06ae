/*
 * Builds LocationDetailViewModel from the resolver it receives. It resolves the view model's three
 * dependencies and hands them to LocationDetailViewModelConstructor.INSTANCE.
 * ViewModelProviderAdapter calls it with the resolver and arguments of a provider binding.
 */
package app.maps.locationdetail;

import app.util.DependencyResolver;

import kotlin.Unit;

import java.util.Arrays;

import app.di2.binding.ArgumentsHolder;

import localization.LocalizationService;

import maps2.MapsRepository;

import app.di2.resolution.BindingResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import qi.j_2;
import kotlin.jvm.internal.Reflection;

import widgets.WidgetResolver;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelDependencyResolver extends j_2 implements Function2 {
    public ViewModelDependencyResolver(Function3 function3) {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) arguments;
        // The incoming arguments holder is null-checked but not forwarded, so per-request
        // arguments never reach the dependencies.
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        LocationDetailViewModelConstructor viewModelConstructor = LocationDetailViewModelConstructor.INSTANCE;
        Object[] emptyArgs = new Object[0];
        kotlin.Unit unit = Unit.INSTANCE;
        // Resolves localization service, maps repository and widget resolver in that order, each
        // with a Unit qualifier and an empty arguments holder. The order must match the
        // constructor's p0, p1 and p2 casts, or invoke throws ClassCastException.
        return viewModelConstructor.invoke(DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(LocalizationService.class), unit, new ArgumentsHolder(Arrays.copyOf(emptyArgs, emptyArgs.length)))), DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), unit, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(WidgetResolver.class), unit, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
    }
}
