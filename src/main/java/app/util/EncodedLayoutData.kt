/*
 * Data types carry their serializer and turn themselves into JSON with the Json bound in
 * ServiceLocator's root.
 */
package app.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * The name of layoutdata.EncodedLayoutData whose implementations give their serializer as a
 * property (so it cannot extend that interface, which has a getSerializer function).
 */
interface EncodedLayoutData<T> : y8.a_2 {
    /**
     * Must serialize the implementing type itself, since encode casts this to T before writing.
     */
    val serializer: KSerializer<T>

    /** This data as a JSON element, written with the shared Json. */
    @Suppress("UNCHECKED_CAST")
    fun encode(): JsonElement = ServiceLocator.resolve<Json>().encodeToJsonElement(serializer, this as T)

    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()
}
