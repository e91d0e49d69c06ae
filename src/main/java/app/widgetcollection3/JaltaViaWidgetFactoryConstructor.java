package app.widgetcollection3;

import app.widgets.factory.JaltaViaWidgetFactory;

import kotlin.jvm.functions.Function0;

import qi.i_2;

/**
 * Creates JaltaViaWidgetFactory through its no-argument constructor; the leading 0 given to
 * super matches that arity.
 */
public final class JaltaViaWidgetFactoryConstructor extends i_2 implements Function0 {
    public static final JaltaViaWidgetFactoryConstructor INSTANCE = new JaltaViaWidgetFactoryConstructor();

    public JaltaViaWidgetFactoryConstructor() {
        super(0, JaltaViaWidgetFactory.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new JaltaViaWidgetFactory();
    }
}
