/*
 * Produces a ContentFileLoader by resolving a Context and the WidgetCollectionConfigurationHolder
 * from the receiver, then handing both to ContentFileLoaderConstructor; WidgetModule binds it
 * under the "recipeOverride" qualifier.
 */
package app.widgetcollection3;

import android.content.Context;

import binding.BindingResolver;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import qi.j_2;
import kotlin.jvm.internal.Reflection;

import registration.ArgumentsHolder;

import app.util.DependencyResolver;

public final class ContentFileLoaderResolver extends j_2 implements Function2 {
    public ContentFileLoaderResolver(Function2 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        ContentFileLoaderConstructor constructor = ContentFileLoaderConstructor.INSTANCE;
        // Java evaluates arguments left to right, so Context is resolved before the holder; both
        // lookups pass Unit as qualifier and an empty ArgumentsHolder, the same Unit qualifier
        // WidgetModule binds the holder under.
        return constructor.invoke(DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
