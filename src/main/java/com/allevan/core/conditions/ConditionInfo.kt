package com.allevan.core.conditions

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * When deserialized, a condition consists in
 * - A [Key] to identify the condition
 * - A fallback, to use when the condition cannot be evaluated
 * - An optional set of parameters, serialized as raw [JsonElement]
 *
 * It is up to each condition to parse its arbitrary parameters.
 */
@Serializable
data class ConditionInfo(
    @JvmField
    val key: Key,
    @JvmField
    val params: JsonElement? = null,
    @JvmField
    val fallback: Boolean
) {
    /**
     * Data-class equality compares both name and version, so "Core.Carrier" version 2 is a
     * different key from version 1.
     */
    @Serializable
    data class Key(
        val name: String,
        val version: Int,
    )
}
