package app.widgetcollection3;

import app.widgets.factory.TitleSubtitleWidgetProvider;

import pi.a_2;

import qi.i_2;

/**
 * Creates TitleSubtitleWidgetProvider through its no-argument constructor; the leading 0 given to
 * super matches that arity.
 */
public final class TitleSubtitleWidgetProviderConstructor extends i_2 implements a_2 {
    public static final TitleSubtitleWidgetProviderConstructor INSTANCE = new TitleSubtitleWidgetProviderConstructor();

    public TitleSubtitleWidgetProviderConstructor() {
        super(0, TitleSubtitleWidgetProvider.class, "<init>", "<init>()V", 0);
    }

    @Override
    public Object b() {
        return new TitleSubtitleWidgetProvider();
    }
}
