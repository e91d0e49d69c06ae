/*
 * Supplies TextWidgetProvider as the two-argument function WidgetModule registers under
 * TextWidgetProvider.key, with no dependencies.
 */
package app.widgetcollection3;

import app.widgets.factory.TextWidgetProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import qi.j_2;

public final class TextWidgetProviderResolver extends j_2 implements Function2 {
    public TextWidgetProviderResolver(Function0 factory) {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        // Receiver and arguments are ignored; every call yields a new provider.
        TextWidgetProviderConstructor constructor = TextWidgetProviderConstructor.INSTANCE;
        return new TextWidgetProvider();
    }
}
