package app.widgetcollection3;

import app.widgets.factory.JaltaViaWidgetFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import qi.j_2;

public final class JaltaViaWidgetFactoryResolver extends j_2 implements Function2 {
    public JaltaViaWidgetFactoryResolver(Function0 factory) {
        super(2);
    }

    /**
     * Returns a new JaltaViaWidgetFactory on every call; nothing is resolved, so it depends
     * on no binding.
     */
    @Override
    public Object invoke(Object receiver, Object arguments) {
        JaltaViaWidgetFactoryConstructor constructor = JaltaViaWidgetFactoryConstructor.INSTANCE;
        return new JaltaViaWidgetFactory();
    }
}
