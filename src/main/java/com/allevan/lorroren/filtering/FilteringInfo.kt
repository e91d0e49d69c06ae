/*
 * Holds a serializable snapshot of filtering state, a predicate plus filters keyed by name, which
 * can be built from a FilteringState by copying its predicate and converting each filter while
 * keeping its map key.
 */
package com.allevan.lorroren.filtering

import filtering.FilteringState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
public data class FilteringInfo internal constructor(
    @JvmField
    val predicate: FilteringPredicate,
    @JvmField
    val filters: Map<String, FilterInfo> = mapOf()
) : EncodedLayoutData<FilteringInfo> {

    override fun serializer(): KSerializer<FilteringInfo> = Companion.serializer()

    constructor(state: FilteringState) : this(
        predicate = state.predicate,
        filters = state.filters.mapValues {
            // The when supplies each map value, so every Filter subtype needs its own branch;
            // CheckBox options are each wrapped in an Option.
            when (val filter = it.value) {
                is FilteringState.Filter.CheckBox -> FilterInfo.CheckBox(
                    label = filter.label,
                    operator = filter.operator,
                    options = filter.options.map { option ->
                        FilterInfo.CheckBox.Option(option)
                    },
                    order = filter.order
                )
            }
        }
    )
}
