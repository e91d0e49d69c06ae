/*
 * Builds a new ButtonWidgetFactory through its no-argument constructor each time invoke runs;
 * ButtonWidgetFactoryResolver reads the shared INSTANCE.
 */
package app.widgetcollection3;

import app.widgets.factory.ButtonWidgetFactory;

import kotlin.jvm.functions.Function0;

import qi.i_2;

public final class ButtonWidgetFactoryConstructor extends i_2 implements Function0 {
    public static final ButtonWidgetFactoryConstructor INSTANCE = new ButtonWidgetFactoryConstructor();

    public ButtonWidgetFactoryConstructor() {
        // The leading 0 matches the arity of invoke, which takes no arguments.
        super(0, ButtonWidgetFactory.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new ButtonWidgetFactory();
    }
}
