/*
 * Supplies FullWidthImageWidgetFactory as the two-argument function WidgetModule registers under
 * FullWidthImageWidgetFactory.KEY; no dependency is resolved for it.
 */
package app.widgetcollection3;

import app.widgets.factory.FullWidthImageWidgetFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import qi.j_2;

public final class FullWidthImageWidgetFactoryResolver extends j_2 implements Function2 {
    public FullWidthImageWidgetFactoryResolver(Function0 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        // Receiver and arguments are ignored, so each call returns a separate new factory.
        FullWidthImageWidgetFactoryConstructor constructor = FullWidthImageWidgetFactoryConstructor.INSTANCE;
        return new FullWidthImageWidgetFactory();
    }
}
