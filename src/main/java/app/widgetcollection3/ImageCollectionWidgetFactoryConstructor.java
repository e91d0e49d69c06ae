/*
 * Builds a new ImageCollectionWidgetFactory through its no-argument constructor on each invoke;
 * ImageCollectionWidgetFactoryResolver reads the shared INSTANCE.
 */
package app.widgetcollection3;

import app.widgets.factory.ImageCollectionWidgetFactory;

import kotlin.jvm.functions.Function0;

import qi.i_2;

public final class ImageCollectionWidgetFactoryConstructor extends i_2 implements Function0 {
    public static final ImageCollectionWidgetFactoryConstructor INSTANCE = new ImageCollectionWidgetFactoryConstructor();

    public ImageCollectionWidgetFactoryConstructor() {
        // The leading 0 matches invoke, which takes no arguments.
        super(0, ImageCollectionWidgetFactory.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new ImageCollectionWidgetFactory();
    }
}
