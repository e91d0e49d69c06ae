/*
 * Builds a new FullWidthImageWidgetFactory through its no-argument constructor on each invoke;
 * FullWidthImageWidgetFactoryResolver reads the shared INSTANCE.
 */
package app.widgetcollection3;

import app.widgets.factory.FullWidthImageWidgetFactory;

import kotlin.jvm.functions.Function0;

import qi.i_2;

public final class FullWidthImageWidgetFactoryConstructor extends i_2 implements Function0 {
    public static final FullWidthImageWidgetFactoryConstructor INSTANCE = new FullWidthImageWidgetFactoryConstructor();

    public FullWidthImageWidgetFactoryConstructor() {
        // The leading 0 matches invoke, which takes no arguments.
        super(0, FullWidthImageWidgetFactory.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new FullWidthImageWidgetFactory();
    }
}
