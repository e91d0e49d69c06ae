package com.allevan.event.searchProvider

import activity.ActivityRepository
import com.allevan.event.activity.content.ContentActivity
import com.allevan.lorroren.filtering.FilteringPredicate
import com.allevan.maps.searchProvider.toFilteringRules
import kotlinx.coroutines.flow.first
import java.util.function.Predicate

/** The activities whose tags pass [predicate] (all of them without one), in their order. */
suspend fun ActivityRepository.searchBlock(predicate: Predicate<List<String>>?): List<ContentActivity> =
    searchItems(null).first().filter { predicate?.test(it.tags) ?: true }

/** The tags this predicate lets through, a `FILTER id` standing for the predicate [filters] gives that id. */
fun FilteringPredicate.createFilter(filters: Map<String, FilteringPredicate>): Predicate<List<String>> =
    toFilteringRules(filters)
