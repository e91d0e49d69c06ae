/*
 * Produces the WidgetCollectionFeature that WidgetModule registers under FEATURE_KEY: it resolves
 * a WidgetCollectionResolver from the receiver and hands it to WidgetCollectionFeatureConstructor.
 */
package app.widgetcollection3;

import binding.BindingResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qi.j_2;
import kotlin.jvm.internal.Reflection;

import registration.ArgumentsHolder;

import resolver.WidgetCollectionResolver;

import app.util.DependencyResolver;

public final class WidgetCollectionFeatureResolver extends j_2 implements Function2 {
    public WidgetCollectionFeatureResolver(Function1 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        WidgetCollectionFeatureConstructor constructor = WidgetCollectionFeatureConstructor.INSTANCE;
        // The lookup passes the class, Unit as qualifier and empty arguments, and so reaches the
        // Unit-qualified WidgetCollectionResolverBinder binding, which itself needs the
        // configuration holder; the arguments parameter is unused.
        return constructor.invoke(DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionResolver.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
