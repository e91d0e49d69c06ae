/*
 * Ranks search entries against a query. Each entry's matches are joined with spaces and scored by
 * WeightedRatioMetric using one StringNormalizer. Entries below MIN_SCORE are dropped and the rest
 * are sorted. searchEntries repeats this for each query a flow emits.
 */
package lorroren.search

import app.similarity.StringNormalizer
import app.similarity.WeightedRatioMetric
import com.allevan.lorroren.search.logic.SearchEntry
import di.BundleEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Matches the search entries against a query, as fuzzywuzzy's weighted ratio scores the query
 * against an entry's terms (token set and partial matches, so a misspelt or partial word still
 * matches).
 */
object SearchRanking {
    /** The score (0 to 100) an entry needs to be shown. */
    const val MIN_SCORE = 70

    /**
     * The entries that match [query], best first, ties by title; every entry, by title, for a
     * query with no words.
     */
    @JvmStatic
    fun rank(entries: List<SearchEntry>, query: String): List<SearchEntry.ViewData> {
        val normalizer = StringNormalizer()
        // A query that normalizes to nothing skips scoring altogether.
        if (normalizer.apply(query).isEmpty()) {
            return entries.map { it.viewData }.sortedWith(ViewDataComparator<Any>())
        }
        val metric = WeightedRatioMetric()
        // Each entry is paired with its score as key, so an entry scoring 70 stays and one scoring
        // 69 is dropped.
        return entries
            .map { BundleEntry(metric.weightedRatio(query, it.matches.joinToString(" "), normalizer), it) }
            .filter { it.key >= MIN_SCORE }
            .sortedWith(SearchEntryComparator<Any>(SortKeyComparator<Any>()))
            .map { it.value.viewData }
    }

    /** The ranked entries for each query [query] takes, ranked off the main thread. */
    @JvmStatic
    fun searchEntries(query: Flow<String>, entries: List<SearchEntry>): Flow<List<SearchEntry.ViewData>> =
        query.map { rank(entries, it) }.flowOn(Dispatchers.Default)
}
