package com.allevan.lorroren.filtering

import filtering.FilteringState
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable(with = FilterInfoSerializer::class)
sealed class FilterInfo {

    @Serializable
    data class CheckBox(
        @JvmField
        val label: String,
        @JvmField
        val operator: FilteringPredicate.Operator,
        @JvmField
        val options: List<Option>,
        @JvmField
        val order: Int,
    ) : FilterInfo() {

        /**
         * checked defaults to false, so input that leaves it out gives an unchecked option.
         */
        @Serializable
        data class Option(
            @JvmField
            val label: String,
            @JvmField
            val predicate: FilteringPredicate,
            @JvmField
            val checked: Boolean = false,
        ) {
            /**
             * Builds an option from filtering state, carrying checked over.
             */
            constructor(
                option: FilteringState.Filter.CheckBox.CheckBoxOption,
            ) : this(option.label, option.predicate, option.checked,)
        }

        // Must be present in the input, but is not part of equality.
        @Required
        val type: String = "checkbox"
    }
}
