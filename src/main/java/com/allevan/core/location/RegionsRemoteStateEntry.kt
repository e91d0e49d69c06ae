/*
 * A serializable remote-state entry named "regions" holding a set of region ids, handed to the
 * base class as a JSON array of number primitives in the project domain.
 */
package com.allevan.core.location

import com.allevan.core.remotestate.RemoteStateEntry
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive

@Serializable
public data class RegionsRemoteStateEntry(
    public val regions: Set<Int>,
) : RemoteStateEntry(NAME, JsonArray(regions.map { JsonPrimitive(it) }), RemoteStateEntry.Domain.PROJECT, true) {
    public companion object {
        public const val NAME: String = "regions"
    }
}
