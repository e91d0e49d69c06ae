package app.widgetcollection3;

import app.widgets.factory.TitleSubtitleWidgetProvider;

import pi.a_2;
import pi.p;

import qi.j_2;

public final class TitleSubtitleWidgetProviderResolver extends j_2 implements p {
    public TitleSubtitleWidgetProviderResolver(a_2 factory) {
        super(2);
    }

    /**
     * Returns a new TitleSubtitleWidgetProvider on every call; nothing is resolved, so it depends
     * on no binding.
     */
    @Override
    public Object l(Object receiver, Object arguments) {
        TitleSubtitleWidgetProviderConstructor constructor = TitleSubtitleWidgetProviderConstructor.INSTANCE;
        return new TitleSubtitleWidgetProvider();
    }
}
