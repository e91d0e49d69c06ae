package app.widgetcollection3;

import app.widgets.factory.TextWidgetProvider;

import pi.a_2;
import pi.p;

import qi.j_2;

public final class TextWidgetProviderResolver extends j_2 implements p {
    public TextWidgetProviderResolver(a_2 factory) {
        super(2);
    }

    /**
     * Returns a new TextWidgetProvider per call and resolves nothing, so no other binding is
     * needed.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        TextWidgetProviderConstructor constructor = TextWidgetProviderConstructor.INSTANCE;
        return new TextWidgetProvider();
    }
}
