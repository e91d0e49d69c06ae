/*
 * Builds a WidgetCollectionResolver directly from the configuration holder resolved from the
 * receiver, with no separate constructor object; WidgetModule binds it for
 * WidgetCollectionResolver with a Unit qualifier.
 */
package app.widgetcollection3;

import binding.BindingResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import qi.j_2;
import kotlin.jvm.internal.Reflection;

import registration.ArgumentsHolder;

import resolver.WidgetCollectionResolver;

import app.util.DependencyResolver;

public final class WidgetCollectionResolverBinder extends j_2 implements Function2 {
    public static final WidgetCollectionResolverBinder INSTANCE = new WidgetCollectionResolverBinder();

    public WidgetCollectionResolverBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        // The holder is found by class with Unit as qualifier and an empty ArgumentsHolder, then
        // unwrapped and cast; WidgetCollectionFeatureResolver depends on this result in turn.
        return new WidgetCollectionResolver((WidgetCollectionConfigurationHolder) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
