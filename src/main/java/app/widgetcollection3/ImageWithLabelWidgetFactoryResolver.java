package app.widgetcollection3;

import app.widgets.factory.ImageWithLabelWidgetFactory;

import pi.a_2;
import pi.p;

import qi.j_2;

public final class ImageWithLabelWidgetFactoryResolver extends j_2 implements p {
    public ImageWithLabelWidgetFactoryResolver(a_2 factory) {
        super(2);
    }

    /**
     * Returns a new ImageWithLabelWidgetFactory on every call; nothing is resolved, so it depends
     * on no binding.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        ImageWithLabelWidgetFactoryConstructor constructor = ImageWithLabelWidgetFactoryConstructor.INSTANCE;
        return new ImageWithLabelWidgetFactory();
    }
}
