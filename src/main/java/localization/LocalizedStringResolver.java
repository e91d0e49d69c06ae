/*
 * Looks up translations for keys from a translation store. localize tries each configured device
 * locale in order, first exactly and then through the store's matched locale, and falls back to
 * the store's fallback locale. localizeOrKey uses only the fallback locale and returns the key
 * itself when no translation exists.
 */
package localization;

import android.content.Context;
import android.os.LocaleList;

import androidx.fragment.app.m0_2;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import translations.TranslationStore;

public final class LocalizedStringResolver implements Localizer {
    public final Context context;
    public final TranslationStore stringStore;

    public LocalizedStringResolver(Context context, TranslationStore stringStore) {
        this.context = context;
        this.stringStore = stringStore;
    }

    @Override public String localize(String key) {
        LocaleList localeList = context.getResources().getConfiguration().getLocales();
        Intrinsics.checkNotNullExpressionValue(localeList, "context.resources.configuration.locales");
        // Locales are tried in the configuration's order, and the first translation found wins.
        for (Locale locale : (ArrayList<Locale>) m0_2.q(localeList)) {
            String string = stringStore.translate(key, locale);
            if (string == null) {
                // Only runs when the exact locale has no text for this key.
                Locale matchedLocale = stringStore.matchLocale(locale);
                if (matchedLocale != null) {
                    string = stringStore.translate(key, matchedLocale);
                }
            }
            // Example: for locales [fr-CA, en-US], with no fr-CA text and matchLocale giving fr,
            // the fr text is returned and en-US is never tried.
            if (string != null) {
                return string;
            }
        }
        TranslationStore localizer = stringStore;
        // Can still return null when the fallback locale also lacks the key.
        return localizer.translate(key, localizer.getFallbackLocale());
    }

    @Override
    public String localizeOrKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        TranslationStore localizer = stringStore;
        // Ignores the device locales, so for the same key the result can differ from localize.
        String translate = localizer.translate(key, localizer.getFallbackLocale());
        return translate == null ? key : translate;
    }
}
