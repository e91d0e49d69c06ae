package app.widgetcollection3;

import app.widgets.factory.ImageWidgetFactory;

import pi.a_2;
import pi.p;

import qi.j_2;

public final class ImageWidgetFactoryResolver extends j_2 implements p {
    public ImageWidgetFactoryResolver(a_2 factory) {
        super(2);
    }

    /**
     * Returns a new ImageWidgetFactory per call and resolves nothing, so no other binding is
     * needed.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        ImageWidgetFactoryConstructor constructor = ImageWidgetFactoryConstructor.INSTANCE;
        return new ImageWidgetFactory();
    }
}
