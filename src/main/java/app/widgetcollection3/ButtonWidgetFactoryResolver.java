/*
 * Supplies ButtonWidgetFactory as the two-argument function that WidgetModule registers under
 * ButtonWidgetFactory.KEY; the factory needs no dependencies from the resolver.
 */
package app.widgetcollection3;

import app.widgets.factory.ButtonWidgetFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import qi.j_2;

public final class ButtonWidgetFactoryResolver extends j_2 implements Function2 {
    public ButtonWidgetFactoryResolver(Function0 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        // Neither receiver nor arguments is read, so every call yields a fresh factory.
        ButtonWidgetFactoryConstructor constructor = ButtonWidgetFactoryConstructor.INSTANCE;
        return new ButtonWidgetFactory();
    }
}
