package androidx.fragment.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.LocaleList;
import androidx.core.graphics.drawable.DrawableKt;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.io.FilesKt;
import kotlin.math.MathKt;
import kotlin.text.Charsets;

// Joins R8-merged statics: k/u = kotlin.io.FilesKt readText/writeText, l = kotlin.math roundToInt (kotlin-stdlib), r = Locale.forLanguageTag, q = LocaleList as a list, d = distance, o = androidx core toBitmap.
public final class m0_2 {
    private m0_2() {
    }

    /** readText with the default-argument mask of the compiled call (bit 1: UTF-8). */
    public static String k(File file, Charset charset, int mask) { return FilesKt.readText(file, (mask & 1) != 0 ? Charsets.UTF_8 : charset); }

    /** writeText with the default-argument mask of the compiled call (bit 2: UTF-8). */
    public static void u(File file, String text, Charset charset, int mask) { FilesKt.writeText(file, text, (mask & 2) != 0 ? Charsets.UTF_8 : charset); }

    public static Locale r(String languageTag) { return Locale.forLanguageTag(languageTag); }

    /** The locales of a LocaleList, in order. */
    public static List<Locale> q(LocaleList locales) {
        ArrayList<Locale> list = new ArrayList<>();
        for (int i = 0; i < locales.size(); i++) list.add(locales.get(i));
        return list;
    }

    public static int l(float value) { return MathKt.roundToInt(value); }

    /** Distance between two points. */
    public static float d(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** toBitmap with the default-argument mask of the compiled call (bit 4: no config). */
    public static Bitmap o(Drawable drawable, int width, int height, Bitmap.Config config, int mask) { return DrawableKt.toBitmap(drawable, width, height, (mask & 4) != 0 ? null : config); }

    /** The widgets the resolver shows something for, resolved, in order (the widget map builder's step). */
    @SuppressWarnings("unchecked")
    public static java.util.List<com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView.WidgetItem> s(java.util.List<?> widgets, resolver.ResourceProvider resolver) {
        ArrayList<Object> resolved = new ArrayList<>();
        for (Object widget : widgets) {
            Object shown = resolver.resolve(widget);
            if (shown != null) resolved.add(shown);
        }
        // The widget resolver's items (WidgetItem); a list's own resolver may give its own rows.
        return (java.util.List<com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView.WidgetItem>) (java.util.List<?>) resolved;
    }

    /** Whether the widget is shown, as its condition set holds (always, without one), followed as it changes. */
    public static kotlinx.coroutines.flow.Flow<Boolean> b(com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView.WidgetItem widget, app.conditions.ConditionSetEvaluator evaluator) {
        return widget.getConditionSet() == null ? kotlinx.coroutines.flow.FlowKt.flowOf(Boolean.TRUE) : evaluator.observe(widget.getConditionSet());
    }

    /** Whether the app shows in dark mode. */
    public static boolean h() { return app.ui.fragment.FragmentHelpers.isDarkMode(); }
}
