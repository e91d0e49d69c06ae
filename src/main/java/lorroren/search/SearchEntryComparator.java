/*
 * Orders BundleEntry items with a given comparator and breaks its ties by the normalized title of
 * the SearchEntry that each entry holds as its value.
 */
package lorroren.search;

import com.allevan.lorroren.search.logic.SearchEntry;

import di.BundleEntry;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SearchEntryComparator<T> implements Comparator {
	public final Comparator fallback;

	@Override
	public final int compare(Object a, Object b) {
		int result = this.fallback.compare(a, b);
		// compareValues places a null title before any non-null title.
		return result == 0 ? ComparisonsKt.compareValues(((SearchEntry)((BundleEntry)a).value).viewData.getNormalizedTitle(), ((SearchEntry)((BundleEntry)b).value).viewData.getNormalizedTitle()) : result;
	}

	public SearchEntryComparator(Comparator comparator) {
		fallback = comparator;
	}

}
