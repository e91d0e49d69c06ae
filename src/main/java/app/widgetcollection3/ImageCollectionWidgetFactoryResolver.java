package app.widgetcollection3;

import app.widgets.factory.ImageCollectionWidgetFactory;

import pi.a_2;
import pi.p;

import qi.j_2;

public final class ImageCollectionWidgetFactoryResolver extends j_2 implements p {
    public ImageCollectionWidgetFactoryResolver(a_2 factory) {
        super(2);
    }

    /**
     * Returns a new ImageCollectionWidgetFactory on every call; nothing is resolved, so it depends
     * on no binding.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        ImageCollectionWidgetFactoryConstructor constructor = ImageCollectionWidgetFactoryConstructor.INSTANCE;
        return new ImageCollectionWidgetFactory();
    }
}
