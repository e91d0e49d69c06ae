/*
 * Holds remote state as groups of JSON key-value pairs, read from and written back to a JSON
 * object whose values are objects.
 */
package com.allevan.core.remotestate.models

import app.remotestate2.RemoteStateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable(with = RemoteStateSerializer::class)
public class CustomRemoteState {
    public val states: Map<String, Map<String, JsonElement>>

    public constructor() {
        states = mutableMapOf()
    }

    public constructor(json: JsonObject) {
        // jsonObject throws for any top-level value that is not an object, such as a string or an
        // array.
        states = json.mapValues { entry ->
            entry.value.jsonObject.toMap()
        }.toMap()
    }

    public fun toJsonObject(): JsonObject = JsonObject(states.mapValues { entry -> JsonObject(entry.value) })
}
