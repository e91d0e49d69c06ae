/*
 * Produces a ContentLoaderBase for WidgetModule's "recipe" binding by resolving the configuration
 * holder from the receiver and passing it to ContentLoaderBaseConstructor.
 */
package app.widgetcollection3;

import binding.BindingResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import qi.j_2;
import kotlin.jvm.internal.Reflection;

import registration.ArgumentsHolder;

import app.util.DependencyResolver;

public final class ContentLoaderBaseResolver extends j_2 implements Function2 {
    public ContentLoaderBaseResolver(Function1 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        ContentLoaderBaseConstructor constructor = ContentLoaderBaseConstructor.INSTANCE;
        // The holder is looked up by class with Unit as qualifier and no arguments, which matches
        // how WidgetModule binds it; unwrap runs before the constructor's cast.
        return constructor.invoke(DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
