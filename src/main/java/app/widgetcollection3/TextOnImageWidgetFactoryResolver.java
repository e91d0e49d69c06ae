/*
 * Supplies TextOnImageWidgetFactory as the two-argument function WidgetModule registers under
 * TextOnImageWidgetFactory.KEY; nothing is resolved for it.
 */
package app.widgetcollection3;

import app.widgets.factory.TextOnImageWidgetFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import qi.j_2;

public final class TextOnImageWidgetFactoryResolver extends j_2 implements Function2 {
    public TextOnImageWidgetFactoryResolver(Function0 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        // Receiver and arguments are ignored, so each call returns a separate new factory.
        TextOnImageWidgetFactoryConstructor constructor = TextOnImageWidgetFactoryConstructor.INSTANCE;
        return new TextOnImageWidgetFactory();
    }
}
