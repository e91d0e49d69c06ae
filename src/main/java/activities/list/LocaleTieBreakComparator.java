/*
 * Orders card items with a delegate comparator and, only when the delegate reports a tie, breaks
 * it by comparing the two item names lowercased in the locale held by the given
 * WidgetCollectionViewModel. Both arguments must be ActivityItem.CardItem instances, otherwise the
 * cast fails with ClassCastException.
 */
package activities.list;

import activities.ActivityItem;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.comparisons.ComparisonsKt;

public final class LocaleTieBreakComparator<T> implements Comparator<T> {

    public final Comparator delegate;
    public final WidgetCollectionViewModel viewModel;

    public LocaleTieBreakComparator(Comparator<T> comparator, WidgetCollectionViewModel widgetCollectionViewModel) {
        this.delegate = comparator;
        this.viewModel = widgetCollectionViewModel;
    }

    @Override
    public final int compare(T first, T second) {
        int value = this.delegate.compare(first, second);
        // Tie-break example: names "beta" and "Alpha" lowercase to "beta" and "alpha", which
        // compare positive, so "Alpha" sorts first regardless of case.
        if (value == 0) {
            Locale locale = this.viewModel.locale;
            String name = ((ActivityItem.CardItem) first).name;
            String lowerCase = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            String name2 = ((ActivityItem.CardItem) second).name;
            locale = this.viewModel.locale;
            String lowerCase2 = name2.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
            value = ComparisonsKt.compareValues(lowerCase, lowerCase2);
        }
        return value;
    }
}
