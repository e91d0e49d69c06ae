package com.allevan.lorroren.filtering

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable(with = FilterInfoSerializer::class)
sealed class FilterInfo {

    @Serializable
    data class CheckBox(
        val label: String,
        val operator: FilteringPredicate.Operator,
        val options: List<Option>,
        val index: Int,
    ) : FilterInfo() {

        /**
         * isActive defaults to false, so input that leaves it out gives an inactive option.
         */
        @Serializable
        data class Option(
            val label: String,
            val predicate: FilteringPredicate,
            val isActive: Boolean = false,
        ) {
            /**
             * Builds an option from filtering state, carrying selected over as isActive.
             */
            constructor(
                option: FilteringState.Filter.CheckBoxFilter.CheckBoxOption,
            ) : this(option.label, option.predicate, option.selected,)
        }

        // Must be present in the input, but is not part of equality.
        @Required
        val type: String = "checkbox"
    }
}
