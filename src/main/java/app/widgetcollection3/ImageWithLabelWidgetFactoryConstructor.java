/*
 * Builds a new ImageWithLabelWidgetFactory through its no-argument constructor on each invoke;
 * ImageWithLabelWidgetFactoryResolver reads the shared INSTANCE.
 */
package app.widgetcollection3;

import app.widgets.factory.ImageWithLabelWidgetFactory;

import kotlin.jvm.functions.Function0;

import qi.i_2;

public final class ImageWithLabelWidgetFactoryConstructor extends i_2 implements Function0 {
    public static final ImageWithLabelWidgetFactoryConstructor INSTANCE = new ImageWithLabelWidgetFactoryConstructor();

    public ImageWithLabelWidgetFactoryConstructor() {
        // The leading 0 matches invoke, which takes no arguments.
        super(0, ImageWithLabelWidgetFactory.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new ImageWithLabelWidgetFactory();
    }
}
