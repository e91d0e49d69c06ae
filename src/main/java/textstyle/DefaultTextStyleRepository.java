/*
 * Lists the files in the assets folder's "fonts" directory once, at construction, and keeps only
 * the .otf and .ttf names. Typefaces built from them are kept in a per-instance cache. Until
 * loadConfiguration is called, the theme is a built-in fallback in which every style has an empty
 * font list and there is no override. resolveTypeface maps the requested font names to files and
 * tries them in order, falling back to the style kind's default typeface. findStyle walks the
 * theme's JSON override tree along a category path and decodes the node it reaches.
 */
package textstyle;

import android.graphics.Typeface;

import app.assets.download.AssetsEnvironment;
import app.util.Logging;
import app.util.ServiceLocator;

import kotlin.collections.ArraysKt;
import collections.EmptyList;

import com.allevan.lorroren.textstyle.subsystem.TextStyleConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import text.StringExtensions;

/**
 * Default implementation of [TextStyleRepository] that loads fonts from the assets' fonts folder
 * and falls back to the default typeface of the style kind.
 */
public final class DefaultTextStyleRepository implements TextStyleRepository {
    /**
     * Built in the static initializer: every slot of its default set shares one style with no
     * fonts, and its override is null, so findStyle returns null until a real theme is loaded.
     */
    @Deprecated
    public static final TextStyleConfiguration.Theme fallbackTheme;
    private static final Companion Companion = new Companion(null);

    public final AssetsEnvironment assetsManager;

    /**
     * Replaced by loadConfiguration, and read by getDefaultSet and findStyle.
     */
    public TextStyleConfiguration.Theme theme;

    /**
     * Holds bare file names such as "X.ttf", not paths; resolveTypeface joins each one with the
     * directory name.
     */
    public final List<String> fontAssets;

    /**
     * Holds two kinds of keys: font file names for loaded fonts, and kind names for the fallback
     * defaults.
     */
    public final Map<String, Typeface> typefaceCache;

    @Override
    public void loadConfiguration(TextStyleConfiguration textStyleConfiguration) {
        Intrinsics.checkNotNullParameter(textStyleConfiguration, "configuration");
        // Only the "defaultTheme" entry is used. If it is missing, the method throws and the
        // current theme stays in place.
        Object property = textStyleConfiguration.themes.get("defaultTheme");
        if (property == null) {
            throw new IllegalStateException("No default theme was found in the text style config file.");
        }
        this.theme = (TextStyleConfiguration.Theme) property;
    }

    @Override
    public Typeface resolveTypeface(ResolvedTextStyle textStyleConfiguration) {
        Iterable fonts = textStyleConfiguration.fonts;
        List<String> fontNames = new ArrayList<>();
        // For each requested font, the first file in fontAssets whose name equals the font name
        // plus ".otf" or ".ttf" is picked. Fonts with no matching file are dropped, so fontNames
        // keeps the request order.
        for (Object element : fonts) {
            TextStyleConfiguration.TextStyle.Font font = (TextStyleConfiguration.TextStyle.Font) element;
            String fontName = null;
            for (String asset : this.fontAssets) {
                boolean matches = Intrinsics.areEqual(asset, font.name + ".otf") || Intrinsics.areEqual(asset, font.name + ".ttf");
                if (matches) {
                    fontName = asset;
                    break;
                }
            }
            if (fontName != null) {
                fontNames.add(fontName);
            }
        }

        Typeface typeface = null;
        // Files are tried in order and the first one that loads wins. For example, with fonts A
        // and B where A fails to load, B's typeface is returned.
        for (String fontName2 : fontNames) {
            Typeface cachedTypeface;
            try {
                String fontPath = this.assetsManager.getDirName() + "/fonts/" + fontName2;
                cachedTypeface = this.typefaceCache.get(fontName2);
                if (cachedTypeface == null) {
                    // A failed or null load is not cached, so it is tried again on every call.
                    cachedTypeface = Typeface.createFromAsset(this.assetsManager.getAssetManager(), fontPath);
                    if (cachedTypeface != null) {
                        this.typefaceCache.put(fontName2, cachedTypeface);
                    } else {
                        cachedTypeface = null;
                    }
                }
            } catch (Throwable th) {
                cachedTypeface = null;
            }
            if (cachedTypeface != null) {
                typeface = cachedTypeface;
                break;
            }
        }
        // This is also reached when the style lists no fonts or none of them match a file.
        if (typeface == null) {
            // No configured font could be loaded: use the kind's default typeface
            typeface = this.typefaceCache.get(textStyleConfiguration.kind.name());
            if (typeface == null) {
                typeface = (Typeface) textStyleConfiguration.kind.defaultTypeface.getValue();
                // Cached under the kind's name, so the default typeface is obtained once per kind.
                this.typefaceCache.put(textStyleConfiguration.kind.name(), typeface);
            }
        }
        return typeface;
    }

    @Override
    public com.allevan.lorroren.textstyle.subsystem.TextStyleConfiguration.DefaultSet getDefaultSet() {
        // Returns the fallback theme's default set until loadConfiguration succeeds.
        return this.theme.defaultSet;
    }

    @Override
    public com.allevan.lorroren.textstyle.subsystem.TextStyleConfiguration.TextStyle findStyle(List<String> categories) {
        // Walks the override one key per category. For example, ["title", "large"] reads
        // override.title.large. A missing key gives null, and an empty list decodes the whole
        // override.
        JsonObject jsonObject = this.theme.override;
        if (jsonObject != null) {
            for (String category : categories) {
                JsonElement jsonElement = (JsonElement) jsonObject.get(category);
                if (jsonElement == null) {
                    jsonObject = null;
                    break;
                }
                // getJsonObject throws if the value is not a JSON object. This happens outside the
                // try below, so that exception reaches the caller.
                jsonObject = JsonElementKt.getJsonObject(jsonElement);
            }
        }
        if (jsonObject == null) {
            return null;
        }
        TextStyleConfiguration.TextStyle style = null;
        try {
            // If decoding fails, a warning is logged and null is returned instead of an exception.
            style = Json.Default.decodeFromJsonElement(TextStyleConfiguration.TextStyle.Companion.serializer(), jsonObject);
        } catch (Throwable th) {
            Logging.warn(ServiceLocator.getInstance().getDefaultLogger(), "Couldn't extract color from JsonElement " + jsonObject, null, null, new Object[0], 6);
        }
        return style;
    }

    public DefaultTextStyleRepository(AssetsEnvironment assetsManager) {
        this.assetsManager = assetsManager;
        this.theme = fallbackTheme;
        // The cache is created before the listing so that it exists even when no fonts are found.
        this.typefaceCache = new LinkedHashMap<>();
        String[] assetNames;
        try {
            // Lists the same "<dirName>/fonts" directory that resolveTypeface loads from.
            assetNames = assetsManager.getAssetManager().list(assetsManager.getDirName() + "/fonts");
        } catch (IOException e) {
            // sneakyThrow never returns; the throw statement here only satisfies the compiler's
            // flow analysis. The original IOException reaches the caller.
            throw sneakyThrow(e);
        }
        List fontFiles;
        // A null listing is treated as an empty folder, so resolveTypeface falls back to the kind
        // defaults.
        if (assetNames != null) {
            List<String> filtered = new ArrayList<>();
            for (Object element : ArraysKt.asIterable(assetNames)) {
                String assetName = (String) element;
                boolean isFont = StringExtensions.endsWith(assetName, ".otf", false, 2) || StringExtensions.endsWith(assetName, ".ttf", false, 2);
                if (isFont) {
                    filtered.add(assetName);
                }
            }
            fontFiles = filtered;
        } else {
            fontFiles = EmptyList.INSTANCE;
        }
        this.fontAssets = fontFiles;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime and the original exception is
        // thrown unwrapped.
        throw (T) thrown;
    }

    static {
        // A single style with an empty font list fills every slot of the fallback set.
        TextStyleConfiguration.TextStyle defaultStyle = new TextStyleConfiguration.TextStyle((List) EmptyList.INSTANCE);

        fallbackTheme = new TextStyleConfiguration.Theme(
                new TextStyleConfiguration.DefaultSet(defaultStyle,
                        new TextStyleConfiguration.Title(defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle),
                        new TextStyleConfiguration.Headline(defaultStyle, defaultStyle, defaultStyle),
                        new TextStyleConfiguration.Body(defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle),
                        new TextStyleConfiguration.Caption(defaultStyle, defaultStyle),
                        new TextStyleConfiguration.Footnote(defaultStyle, defaultStyle)),
                null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
