/*
 * Serializable pairing of a predicate string with named ConditionInfo entries.
 */
package com.allevan.core.conditions

import kotlinx.serialization.Serializable

@Serializable
data class ConditionSet(
    @JvmField
    val predicate: String,
    @JvmField
    val conditions: Map<String, ConditionInfo>
) {

}
