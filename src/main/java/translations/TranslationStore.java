/*
 * Declares translating a key for a locale, matching a given locale, and naming the fallback
 * locale.
 */
package translations;

import java.util.Locale;

/** The translations by locale that LocalizedStringResolver looks texts up in (app.localization2.Localizer). */
public interface TranslationStore {
    String translate(String key, Locale locale);

    Locale matchLocale(Locale locale);

    Locale getFallbackLocale();
}
