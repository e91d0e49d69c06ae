/*
 * Orders BundleEntry items by key in descending order because a and b are swapped. For example,
 * keys 1 and 3 put 3 first.
 */
package lorroren.search;

import di.BundleEntry;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortKeyComparator<T> implements Comparator {
	@Override
	public final int compare(Object a, Object b) {
		return ComparisonsKt.compareValues((Comparable) ((BundleEntry) b).key, (Comparable) ((BundleEntry) a).key);
	}
}
