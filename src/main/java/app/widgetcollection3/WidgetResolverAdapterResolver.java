/*
 * Produces the WidgetResolverAdapter behind WidgetModule's ViewModel binding, where it is wrapped
 * in a DelegatingProvider; it resolves a WidgetResolver from the receiver and hands it to
 * WidgetResolverAdapterConstructor.
 */
package app.widgetcollection3;

import binding.BindingResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qi.j_2;
import kotlin.jvm.internal.Reflection;

import registration.ArgumentsHolder;

import resolver.WidgetResolver;

import app.util.DependencyResolver;

public final class WidgetResolverAdapterResolver extends j_2 implements Function2 {
    public WidgetResolverAdapterResolver(Function1 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        WidgetResolverAdapterConstructor constructor = WidgetResolverAdapterConstructor.INSTANCE;
        // The lookup passes resolver.WidgetResolver with Unit as qualifier and empty arguments,
        // which matches the first WidgetResolverBinder binding and so yields a
        // ResourceProviderImpl; it is unwrapped before the cast.
        return constructor.invoke(DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(WidgetResolver.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
