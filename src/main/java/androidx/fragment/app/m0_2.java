/*
 * Static helpers that share no state. They copy a LocaleList into a list, resolve widgets while
 * dropping those without a result, give a widget's visibility as a flow, and read dark mode.
 */
package androidx.fragment.app;

import android.os.LocaleList;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// Joins R8-merged statics: q = LocaleList as a list.
public final class m0_2 {
    private m0_2() {
    }

    /** The locales of a LocaleList, in order. */
    public static List<Locale> q(LocaleList locales) {
        ArrayList<Locale> list = new ArrayList<>();
        // Indexes from 0 to size minus 1, since LocaleList is not Iterable; an empty LocaleList
        // gives an empty list.
        for (int i = 0; i < locales.size(); i++) list.add(locales.get(i));
        return list;
    }

    /** The widgets the resolver shows something for, resolved, in order (the widget map builder's step). */
    @SuppressWarnings("unchecked")
    public static java.util.List<com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView.WidgetItem> s(java.util.List<?> widgets, resolver.ResourceProvider resolver) {
        ArrayList<Object> resolved = new ArrayList<>();
        for (Object widget : widgets) {
            Object shown = resolver.resolve(widget);
            // Widgets the resolver maps to null are dropped and the rest keep their input order.
            // For example, A, B and C with B unresolved give the results for A and C.
            if (shown != null) resolved.add(shown);
        }
        // The widget resolver's items (WidgetItem); a list's own resolver may give its own rows.
        return (java.util.List<com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView.WidgetItem>) (java.util.List<?>) resolved;
    }

    /** Whether the widget is shown, as its condition set holds (always, without one), followed as it changes. */
    public static kotlinx.coroutines.flow.Flow<Boolean> b(com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView.WidgetItem widget, app.conditions.ConditionSetEvaluator evaluator) {
        // Without a condition set, it emits true once and completes. Otherwise it follows the
        // evaluator's flow for that set, so visibility changes as the conditions do.
        return widget.getConditionSet() == null ? kotlinx.coroutines.flow.FlowKt.flowOf(Boolean.TRUE) : evaluator.observe(widget.getConditionSet());
    }

    /** Whether the app shows in dark mode. */
    public static boolean h() { return app.ui.fragment.FragmentHelpers.isDarkMode(); }
}
