/*
 * Handlers are found by the whole Key, so one name at two versions gives two keys. Params left out
 * of the JSON decode as null.
 */
package com.allevan.lorroren.commands

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A command to execute: the key its JsonCommandHandler is bound under, and the raw JSON params
 * that the handler decodes.
 */
@Serializable
data class CommandInfo(
    @JvmField val key: Key,
    @JvmField val params: JsonElement? = null,
) {
    @Serializable
    data class Key(
        val name: String,
        val version: Int,
    )
}
