/*
 * Builds a new ImageWidgetFactory through its no-argument constructor on each invoke;
 * ImageWidgetFactoryResolver reads the shared INSTANCE.
 */
package app.widgetcollection3;

import app.widgets.factory.ImageWidgetFactory;

import kotlin.jvm.functions.Function0;

import qi.i_2;

public final class ImageWidgetFactoryConstructor extends i_2 implements Function0 {
    public static final ImageWidgetFactoryConstructor INSTANCE = new ImageWidgetFactoryConstructor();

    public ImageWidgetFactoryConstructor() {
        // The leading 0 matches invoke's arity.
        super(0, ImageWidgetFactory.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new ImageWidgetFactory();
    }
}
