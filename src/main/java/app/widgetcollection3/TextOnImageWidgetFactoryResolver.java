package app.widgetcollection3;

import app.widgets.factory.TextOnImageWidgetFactory;

import pi.a_2;
import pi.p;

import qi.j_2;

public final class TextOnImageWidgetFactoryResolver extends j_2 implements p {
    public TextOnImageWidgetFactoryResolver(a_2 factory) {
        super(2);
    }

    /**
     * Returns a new TextOnImageWidgetFactory per call; nothing is resolved, so it depends on no
     * binding.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        TextOnImageWidgetFactoryConstructor constructor = TextOnImageWidgetFactoryConstructor.INSTANCE;
        return new TextOnImageWidgetFactory();
    }
}
