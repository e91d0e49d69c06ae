/*
 * Returns a new ResourceProviderImpl on every call; WidgetModule binds this one INSTANCE under
 * three types, so each of those lookups gets a ResourceProviderImpl.
 */
package app.widgetcollection3;

import kotlin.jvm.functions.Function2;

import qi.j_2;

import resolver.ResourceProviderImpl;

public final class WidgetResolverBinder extends j_2 implements Function2 {
    public static final WidgetResolverBinder INSTANCE = new WidgetResolverBinder();

    public WidgetResolverBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        return new ResourceProviderImpl();
    }
}
