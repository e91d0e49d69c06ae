/*
 * Builds a new TextWidgetProvider through its no-argument constructor on each invoke;
 * TextWidgetProviderResolver reads the shared INSTANCE.
 */
package app.widgetcollection3;

import app.widgets.factory.TextWidgetProvider;

import kotlin.jvm.functions.Function0;

import qi.i_2;

public final class TextWidgetProviderConstructor extends i_2 implements Function0 {
    public static final TextWidgetProviderConstructor INSTANCE = new TextWidgetProviderConstructor();

    public TextWidgetProviderConstructor() {
        // The leading 0 matches invoke's arity.
        super(0, TextWidgetProvider.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new TextWidgetProvider();
    }
}
