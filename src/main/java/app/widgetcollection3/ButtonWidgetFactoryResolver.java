package app.widgetcollection3;

import app.widgets.factory.ButtonWidgetFactory;

import pi.a_2;
import pi.p;

import qi.j_2;

public final class ButtonWidgetFactoryResolver extends j_2 implements p {
    public ButtonWidgetFactoryResolver(a_2 factory) {
        super(2);
    }

    /**
     * Returns a new ButtonWidgetFactory per call and resolves nothing, so no other binding is
     * needed.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        ButtonWidgetFactoryConstructor constructor = ButtonWidgetFactoryConstructor.INSTANCE;
        return new ButtonWidgetFactory();
    }
}
