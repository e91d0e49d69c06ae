/*
 * Creates a DrareNoViewModel on request, reading a ProviderInfo from the first argument slot. It
 * asks a TicketingProviderFactory, resolved from the global ServiceLocator resolver rather than
 * the receiving one, for the matching provider. The default dispatcher becomes the background
 * context. DrareNoModule registers an instance under the PROVIDER binding type for
 * DrareNoViewModel.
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
 * Provider binding that creates a [DrareNoViewModel] for the provider info given as first parameter.
 */
public final class ProviderBinder extends Lambda implements Function2 {
    public ProviderBinder(Function2 function2) {
        super(2);

    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver bindingResolver = (BindingResolver) obj;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(argumentsHolder, "params");
        BindingResolver bindingResolver2 = ServiceLocator.getResolver();
        // values[0] must hold a ProviderInfo: an empty argument array throws
        // ArrayIndexOutOfBoundsException, and any other type fails the cast. A fresh view model is
        // built on every call.
        return new DrareNoViewModel(
                ((TicketingProviderFactory) DependencyResolver.unwrap(bindingResolver2.resolve(Reflection.getOrCreateKotlinClass(TicketingProviderFactory.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])))).providerFor((ProviderInfo) argumentsHolder.values[0]),
                Dispatchers.getDefault());
    }
}
