/*
 * Chooses the concrete serializer from the JSON element before decoding it, so only objects whose
 * "type" is "checkbox" decode.
 */
package com.allevan.lorroren.filtering

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Picks the kind of a FilterInfo by its "type": "checkbox" is the only kind there is. */
object FilterInfoSerializer : JsonContentPolymorphicSerializer<FilterInfo>(FilterInfo::class) {
    /**
     * An element that is not an object, or a "type" that is not a primitive, throws. A missing
     * type ends in "Unknown filter type null".
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<FilterInfo> =
        when (val type = element.jsonObject["type"]?.jsonPrimitive?.content) {
            "checkbox" -> FilterInfo.CheckBox.serializer()
            else -> throw SerializationException("Unknown filter type $type")
        }
}
