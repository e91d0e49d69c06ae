/*
 * Turns a tree of filtering predicates into one predicate over a location's tag list, then uses it
 * to select locations from the maps repository. toFilteringRules walks the tree: a filter
 * reference is looked up in the map and expanded in turn, an AND or OR node joins its two sides,
 * and any other node supplies its own predicate. FilterLocationsBlock passes the built rule, or
 * null, to the repository each time it is invoked.
 */
package com.allevan.maps.searchProvider

import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.maps.recipe.LocationDetailConfigurationData
import maps2.MapsRepository
import java.util.function.Predicate

/** The repository's locations whose tags pass [inclusionRules] (all of them without rules), by name. */
class FilterLocationsBlock(
    private val locationRepository: MapsRepository,
    private val inclusionRules: Predicate<List<String>>?,
) {
    /**
     * Queries the repository again on every call, because nothing is cached here.
     */
    suspend operator fun invoke(): Map<String, LocationDetailConfigurationData> =
        locationRepository.filterLocations(inclusionRules, true)
}

/**
 * The tags this predicate lets through; a `FILTER id` stands for the predicate [filters] gives that
 * id, and lets everything through when it has none.
 */
fun FilteringPredicate.toFilteringRules(filters: Map<String, FilteringPredicate>): Predicate<List<String>> = when (this) {
    is FilteringPredicate.Filter -> filters[id]?.toFilteringRules(filters) ?: Predicate { true }
    is FilteringPredicate.Logic -> when (operator) {
        // java.util.function.Predicate.and skips rhs when lhs already rejects the tags. For
        // example, if lhs accepts [food] and rhs accepts [shop], the list [food] fails AND but
        // passes OR.
        FilteringPredicate.Operator.AND -> lhs.toFilteringRules(filters).and(rhs.toFilteringRules(filters))
        FilteringPredicate.Operator.OR -> lhs.toFilteringRules(filters).or(rhs.toFilteringRules(filters))
    }
    else -> predicate()
}
