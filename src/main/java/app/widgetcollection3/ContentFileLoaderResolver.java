package app.widgetcollection3;

import android.content.Context;

import binding.BindingResolver;

import di.s_2;

import pi.p;

import qi.j_2;
import qi.x_2;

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
        return constructor.l(DependencyResolver.unwrap(bindingResolver.resolve(x_2.a(Context.class), s_2.a, new ArgumentsHolder(new Object[0]))), DependencyResolver.unwrap(bindingResolver.resolve(x_2.a(WidgetCollectionConfigurationHolder.class), s_2.a, new ArgumentsHolder(new Object[0]))));
    }
}
