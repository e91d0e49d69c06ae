/*
 * Orders ScheduleItem objects by name, ignoring case: both names are lowercased with the locale
 * from the app settings, then compared.
 */
package app.schedule2;

import app.util.ServiceLocator;

import java.util.Comparator;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CaseInsensitiveNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ScheduleListViewData.ScheduleItem sessionItem = (ScheduleListViewData.ScheduleItem) obj;
        String name = sessionItem.name;
        // The locale is read again on every compare call; lowercasing depends on it, for example
        // "I" becomes a dotless i under a Turkish locale.
        Locale locale = ServiceLocator.settings().getLocale();
        String lowerCase = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        String name2 = ((ScheduleListViewData.ScheduleItem) obj2).name;
        Locale locale2 = ServiceLocator.settings().getLocale();
        String lowerCase2 = name2.toLowerCase(locale2);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
        // compareValues falls back to String.compareTo, so the lowercased names are ordered by
        // char values.
        return ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
