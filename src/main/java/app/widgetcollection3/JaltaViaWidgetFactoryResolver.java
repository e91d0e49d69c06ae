package app.widgetcollection3;

import app.widgets.factory.JaltaViaWidgetFactory;

import pi.a_2;
import pi.p;

import qi.j_2;

public final class JaltaViaWidgetFactoryResolver extends j_2 implements p {
    public JaltaViaWidgetFactoryResolver(a_2 factory) {
        super(2);
    }

    /**
     * Returns a new JaltaViaWidgetFactory on every call; nothing is resolved, so it depends
     * on no binding.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        JaltaViaWidgetFactoryConstructor constructor = JaltaViaWidgetFactoryConstructor.INSTANCE;
        return new JaltaViaWidgetFactory();
    }
}
