/*
 * Builds a new TextOnImageWidgetFactory through its no-argument constructor on each invoke;
 * TextOnImageWidgetFactoryResolver reads the shared INSTANCE.
 */
package app.widgetcollection3;

import app.widgets.factory.TextOnImageWidgetFactory;

import kotlin.jvm.functions.Function0;

import qi.i_2;

public final class TextOnImageWidgetFactoryConstructor extends i_2 implements Function0 {
    public static final TextOnImageWidgetFactoryConstructor INSTANCE = new TextOnImageWidgetFactoryConstructor();

    public TextOnImageWidgetFactoryConstructor() {
        // The leading 0 matches invoke, which takes no arguments.
        super(0, TextOnImageWidgetFactory.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new TextOnImageWidgetFactory();
    }
}
