/*
 * Contract for loading per-locale translations from a directory, matching requested locales by
 * language, looking up strings and keeping a fallback locale.
 */
package app.localization2;

import com.allevan.core.localization.recipe.LocalizationConfiguration;

import java.io.File;
import java.util.Locale;

public interface Localizer extends translations.TranslationStore {

	Locale getFallbackLocale();

	void load(LocalizationConfiguration localizationConfiguration, File macroDirectory);

	Locale matchLocale(Locale locale);

	String translate(String key, Locale locale);

	void setFallbackLocale(String locale);
}
