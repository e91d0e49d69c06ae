/*
 * Orders search view data by normalized title in ascending order using compareValues, which places
 * null titles before any non-null title.
 */
package lorroren.search;

import com.allevan.lorroren.search.logic.SearchEntry;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ViewDataComparator<T> implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		return ComparisonsKt.compareValues(((SearchEntry.ViewData) a).getNormalizedTitle(), ((SearchEntry.ViewData) b).getNormalizedTitle());
	}
}
