/*
 * Holds the color theme from the last applied ColorsConfiguration and answers color lookups
 * against it. Default colors come straight from the theme. Overrides are found by walking the
 * theme's JSON overrides along a list of keys with resolveJsonObject, then decoding the object
 * reached either as a status-bar style or as a light/dark color pair. applyConfiguration must run
 * first: until then the theme is null and every lookup throws Kotlin's uninitialized-property
 * exception.
 */
package app.colors;

import app.ui.fragment.FragmentHelpers;
import app.util.ColorParser;
import app.util.Logging;
import app.util.ServiceLocator;

import com.allevan.lorroren.color.ColorTheme;
import com.allevan.lorroren.color.ColorsConfiguration;
import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.color.OverrideColor;
import com.allevan.lorroren.color.OverrideStatusBar;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

public final class ColorThemeHolder implements ColorThemeProvider {

    /**
     * Null until applyConfiguration runs; each later call replaces it outright rather than
     * merging.
     */
    public ColorTheme theme;

    // Walks the theme overrides along the given key path.
    public final JsonObject resolveJsonObject(List<String> list) {
        ColorTheme colorTheme = this.theme;
        if (colorTheme == null) {
            Intrinsics.throwUninitializedPropertyAccessException("theme");
            throw null;
        }
        JsonObject jsonObject = colorTheme.overrides;
        if (jsonObject == null) {
            return null;
        }
        // Each key descends one level. An empty list returns the overrides root itself, and a
        // missing key returns null. An element on the path that is not a JSON object makes
        // getJsonObject throw. Example: keys ["a","b"] over {"a":{"b":{...}}} return the innermost
        // object.
        Iterator<String> it = list.iterator();
        JsonObject jsonObject2 = jsonObject;
        while (it.hasNext()) {
            JsonElement jsonElement = jsonObject2.get(it.next());
            if (jsonElement == null) {
                return null;
            }
            jsonObject2 = JsonElementKt.getJsonObject(jsonElement);
        }
        return jsonObject2;
    }

    @Override
    public void applyConfiguration(ColorsConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.theme = configuration.colorTheme;
    }

    @Override
    public DefaultColors getDefaultColors() {
        ColorTheme colorTheme = this.theme;
        if (colorTheme != null) {
            return colorTheme.defaultColors;
        }
        Intrinsics.throwUninitializedPropertyAccessException("theme");
        throw null;
    }

    @Override
    public OverrideStatusBar getStatusBarOverride(List<String> colorsStack) {
        JsonObject jsonObject = resolveJsonObject(colorsStack);
        OverrideStatusBar overrideStatusBar = null;
        if (jsonObject == null) {
            return null;
        }
        // A decode failure is logged with the offending object and becomes a null result. A path
        // that hits a non-object element throws instead, because the resolveJsonObject call sits
        // outside this try.
        try {
            overrideStatusBar = Json.Default.decodeFromJsonElement(OverrideStatusBar.Companion.serializer(), jsonObject);
        } catch (Throwable th) {
            Logging.warn(ServiceLocator.get().getLogger(), "Couldn't extract color style from JsonElement " + jsonObject, null, null, new Object[0], 6);
        }
        return overrideStatusBar;
    }

    @Override
    public Integer getColorOverride(List<String> colorsStack) {
        String b;
        JsonObject jsonObject = resolveJsonObject(colorsStack);
        if (jsonObject == null) {
            return null;
        }
        OverrideColor overrideColor;
        try {
            overrideColor = Json.Default.decodeFromJsonElement(OverrideColor.Companion.serializer(), jsonObject);
        } catch (Throwable th) {
            Logging.warn(ServiceLocator.get().getLogger(), "Couldn't extract color from JsonElement " + jsonObject, null, null, new Object[0], 6);
            overrideColor = null;
        }
        if (overrideColor == null) {
            return null;
        }
        // Dark mode prefers the dark value and falls back to light; light mode uses only light.
        // Example: {light: L, dark: null} gives L in either mode, while {light: null, dark: D}
        // gives null in light mode.
        if (FragmentHelpers.isDarkMode()) {
            b = overrideColor.dark;
            if (b == null) {
                b = overrideColor.light;
            }
            if (b == null) {
                return null;
            }
        } else {
            b = overrideColor.light;
            if (b == null) {
                return null;
            }
        }
        return ColorParser.parse(b);
    }
}
