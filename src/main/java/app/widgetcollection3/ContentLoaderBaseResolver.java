package app.widgetcollection3;

import binding.BindingResolver;

import di.s_2;

import pi.l_2;
import pi.p;

import qi.j_2;
import qi.x_2;

import registration.ArgumentsHolder;

import app.util.DependencyResolver;

public final class ContentLoaderBaseResolver extends j_2 implements p {
    public ContentLoaderBaseResolver(l_2 factory) {
        super(2);
    }

    /**
     * Resolves the configuration holder on each call and builds a ContentLoaderBase from it; the
     * receiver must be a BindingResolver or the cast throws.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        ContentLoaderBaseConstructor constructor = ContentLoaderBaseConstructor.INSTANCE;
        return constructor.p(DependencyResolver.unwrap(bindingResolver.resolve(x_2.a(WidgetCollectionConfigurationHolder.class), s_2.a, new ArgumentsHolder(new Object[0]))));
    }
}
