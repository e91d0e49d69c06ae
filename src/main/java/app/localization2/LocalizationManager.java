/*
 * Holds translated strings per locale, read from one JSON file per locale tag. load reads every
 * file first, then splits each top-level object into plain string entries and named sections of
 * string entries; translate and matchLocale only consult what load stored. The fallback locale is
 * set apart through setFallbackLocale and must be set before it is read.
 */
package app.localization2;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import strings.StringHelpers;

import com.allevan.core.localization.recipe.LocalizationConfiguration;

import collections.MapUtils;

import java.io.File;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

public final class LocalizationManager implements Localizer {

	/**
	 * Json instance used to parse each locale file's text.
	 */
	public final Json source;
	/**
	 * Per locale, top-level keys whose values are JSON primitives, stored as their text content.
	 */
	public final Map<Locale, Map<String, String>> translations;
	/**
	 * Per locale, top-level keys whose values are JSON objects, each flattened to a key-to-text
	 * map.
	 */
	public final Map<Locale, Map<String, Map<String, String>>> sections;
	public Locale fallbackLocale;

	public LocalizationManager(Json source) {
		this.source = source;
		translations = new LinkedHashMap<Locale, Map<String, String>>();
		sections = new LinkedHashMap<Locale, Map<String, Map<String, String>>>();
	}

	@Override
	public final Locale getFallbackLocale() {
		Locale fallbackLocale = this.fallbackLocale;
		if (fallbackLocale == null) {
			Intrinsics.throwUninitializedPropertyAccessException("fallbackLocale");
			throw null;
		}
		return fallbackLocale;
	}

	@Override
	public void load(LocalizationConfiguration configuration, File macroDirectory) {
		LinkedHashMap linkedHashMap = new LinkedHashMap();

		// Files are named after the tag, so "en-US" reads "en-US.json" as UTF-8; a missing file
		// throws before any locale is stored.
		for (String str : configuration.locales) {
			File file = new File(macroDirectory, StringHelpers.concat(str, ".json"));
			linkedHashMap.put(Locale.forLanguageTag(str), FilesKt.readText(file, Charsets.UTF_8));
		}

		Iterator iterator2 = linkedHashMap.entrySet().iterator();

		LinkedHashMap toPrimitive;
		while (iterator2.hasNext()) {
			java.util.Map.Entry entry = (java.util.Map.Entry)iterator2.next();
			Locale locale = (Locale)entry.getKey();
			String s = (String)entry.getValue();
			// The root must be a JSON object, or this throws; locales handled earlier in this loop
			// are already stored.
			Map map = MapUtils.toMap(JsonElementKt.getJsonObject(this.source.parseToJsonElement(s)));
			toPrimitive = new LinkedHashMap();
			java.util.Iterator<Map.Entry> iterator = map.entrySet().iterator();

			LinkedHashMap toSection1;
			while (iterator.hasNext()) {
				java.util.Map.Entry entry1 = (java.util.Map.Entry)iterator.next();
				Object key = entry1.getKey();
				// Example: {"title":"Hi","menu":{"open":"Open"},"list":[1]} gives translations
				// {title=Hi}, sections {menu={open=Open}}, and drops list, which is neither
				// primitive nor object.
				if ((entry1.getValue() instanceof JsonPrimitive)) {
					toPrimitive.put(key, entry1.getValue());
				}
			}

			Map toSection = ( new LinkedHashMap(MapsKt.mapCapacity(toPrimitive.size())) );

			for (Map.Entry entry2 : (Set<Map.Entry>)toPrimitive.entrySet()) {
				toSection.put(entry2.getKey(), JsonElementKt.getJsonPrimitive((JsonElement)entry2.getValue()).getContent());
			}

			toPrimitive = new LinkedHashMap();
			java.util.Iterator<Map.Entry> iterator1 = map.entrySet().iterator();

			while (iterator1.hasNext()) {
				java.util.Map.Entry entry1 = (java.util.Map.Entry)iterator1.next();
				Object key = entry1.getKey();
				if ((entry1.getValue() instanceof JsonObject)) {
					toPrimitive.put(key, entry1.getValue());
				}
			}

			toSection1 = (new LinkedHashMap(MapsKt.mapCapacity(toPrimitive.size())) );
			Iterator<Map.Entry> iterator3 = toPrimitive.entrySet().iterator();

			while (iterator3.hasNext()) {
				java.util.Map.Entry entry2 = (java.util.Map.Entry)iterator3.next();
				Object key = entry2.getKey();
				Map section = MapUtils.toMap(JsonElementKt.getJsonObject((JsonElement)entry2.getValue()));
				LinkedHashMap toPrimitive1 = (new LinkedHashMap(MapsKt.mapCapacity(section.size())) );
				Iterator<Map.Entry> iterator4 = section.entrySet().iterator();

				while (iterator4.hasNext()) {
					java.util.Map.Entry element = (java.util.Map.Entry)iterator4.next();
					// A section value that is not a primitive, such as a nested object, throws
					// here.
					toPrimitive1.put(element.getKey(), JsonElementKt.getJsonPrimitive((JsonElement)element.getValue()).getContent());
				}

				toSection1.put(key, toPrimitive1);
			}


			// A locale is stored even when its file has no primitive entries, so it still appears
			// in getLocales.
			this.translations.put(locale, toSection);
			this.sections.put(locale, toSection1);
		}

	}

	@Override
	public Locale matchLocale(Locale locale) {
		Intrinsics.checkNotNullParameter(locale, "locale");
		Iterator<Locale> iterator = this.getLocales().iterator();

		Object obj;
		while (true) {
			if (iterator.hasNext()) {
				obj = iterator.next();
				Locale supported = (Locale)obj;
				if (!Intrinsics.areEqual(locale.getLanguage(), supported.getLanguage())) {
					continue;
				}
				break;
			}

			obj = null;
			break;
		}

		return (Locale)obj;
	}

	public Set<Locale> getLocales() {
		return this.translations.keySet();
	}

	@Override
	public String translate(String key, Locale locale) {
		Intrinsics.checkNotNullParameter(locale, "locale");
		Map localeTranslations = this.translations.get(locale);
		return localeTranslations != null ? (String)localeTranslations.get(key) : null;
	}

	@Override
	public void setFallbackLocale(String locale) {
		Intrinsics.checkNotNullParameter(locale, "locale");
		// The tag is not checked against the loaded locales.
		this.fallbackLocale = Locale.forLanguageTag(locale);
	}
}
