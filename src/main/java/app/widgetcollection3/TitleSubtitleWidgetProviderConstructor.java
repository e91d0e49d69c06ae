/*
 * Builds a new TitleSubtitleWidgetProvider through its no-argument constructor on each invoke;
 * TitleSubtitleWidgetProviderResolver reads the shared INSTANCE.
 */
package app.widgetcollection3;

import app.widgets.factory.TitleSubtitleWidgetProvider;

import kotlin.jvm.functions.Function0;

import qi.i_2;

public final class TitleSubtitleWidgetProviderConstructor extends i_2 implements Function0 {
    public static final TitleSubtitleWidgetProviderConstructor INSTANCE = new TitleSubtitleWidgetProviderConstructor();

    public TitleSubtitleWidgetProviderConstructor() {
        // The leading 0 matches invoke, which takes no arguments.
        super(0, TitleSubtitleWidgetProvider.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object invoke() {
        return new TitleSubtitleWidgetProvider();
    }
}
