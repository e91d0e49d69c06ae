/*
 * Supplies ImageWidgetFactory as the two-argument function WidgetModule registers under
 * ImageWidgetFactory.KEY, with no dependencies.
 */
package app.widgetcollection3;

import app.widgets.factory.ImageWidgetFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import qi.j_2;

public final class ImageWidgetFactoryResolver extends j_2 implements Function2 {
    public ImageWidgetFactoryResolver(Function0 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        // Receiver and arguments are ignored; every call yields a new factory.
        ImageWidgetFactoryConstructor constructor = ImageWidgetFactoryConstructor.INSTANCE;
        return new ImageWidgetFactory();
    }
}
