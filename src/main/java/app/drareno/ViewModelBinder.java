/*
 * Produces a DrareNoViewModel from call arguments. The ProviderInfo in the first argument slot
 * selects a provider from the TicketingProviderFactory resolved through ServiceLocator, and the
 * default dispatcher becomes the background context. DrareNoModule hands INSTANCE to
 * ProviderBinder's constructor. The receiving resolver argument is only null-checked.
 */
package app.drareno;

import com.allevan.ticketing.providers.ProviderInfo;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

import ticketing.TicketingProviderFactory;

import app.util.DependencyResolver;
import app.util.ServiceLocator;

/**
 * Creates a [DrareNoViewModel] for the provider info given as first parameter.
 */
public final class ViewModelBinder extends Lambda implements Function2 {
    public static final ViewModelBinder INSTANCE = new ViewModelBinder();

    public ViewModelBinder() {
        super(2);

    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver bindingResolver = (BindingResolver) obj;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(argumentsHolder, "params");
        // Resolution goes through the global resolver on each call, so whatever factory is bound
        // there at call time is used.
        BindingResolver bindingResolver2 = ServiceLocator.getResolver();
        // Nothing is cached; each call builds a new view model. An empty argument array or a
        // non-ProviderInfo first value throws before construction.
        return new DrareNoViewModel(
                ((TicketingProviderFactory) DependencyResolver.unwrap(bindingResolver2.resolve(Reflection.getOrCreateKotlinClass(TicketingProviderFactory.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])))).providerFor((ProviderInfo) argumentsHolder.values[0]),
                Dispatchers.getDefault());
    }
}
