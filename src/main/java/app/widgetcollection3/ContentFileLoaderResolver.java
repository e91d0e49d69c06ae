package app.widgetcollection3;

import android.content.Context;

import binding.BindingResolver;

import kotlin.Unit;

import pi.p;

import qi.j_2;
import kotlin.jvm.internal.Reflection;

import registration.ArgumentsHolder;

import app.util.DependencyResolver;

public final class ContentFileLoaderResolver extends j_2 implements p {
    public ContentFileLoaderResolver(p factory) {
        super(2);
    }

    /**
     * Context is resolved and passed first and the configuration holder second;
     * ContentFileLoaderConstructor casts in that order, so swapping them throws
     * ClassCastException.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        ContentFileLoaderConstructor constructor = ContentFileLoaderConstructor.INSTANCE;
        return constructor.l(DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
    }
}
