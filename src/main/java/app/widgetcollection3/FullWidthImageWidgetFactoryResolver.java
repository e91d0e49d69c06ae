package app.widgetcollection3;

import app.widgets.factory.FullWidthImageWidgetFactory;

import pi.a_2;
import pi.p;

import qi.j_2;

public final class FullWidthImageWidgetFactoryResolver extends j_2 implements p {
    public FullWidthImageWidgetFactoryResolver(a_2 factory) {
        super(2);
    }

    /**
     * Returns a new FullWidthImageWidgetFactory on every call; nothing is resolved, so it depends
     * on no binding.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        FullWidthImageWidgetFactoryConstructor constructor = FullWidthImageWidgetFactoryConstructor.INSTANCE;
        return new FullWidthImageWidgetFactory();
    }
}
