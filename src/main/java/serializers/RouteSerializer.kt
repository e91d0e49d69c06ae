/*
 * Decodes a Route by reading the object's "mode" string before any field is decoded, then handing
 * the whole object to the matching subtype's serializer.
 */
package serializers

import com.allevan.lorroren.navigation.route.Route
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** Picks the Route class from the "mode" that every serialized route carries. */
object RouteSerializer : JsonContentPolymorphicSerializer<Route>(Route::class) {
    /**
     * Example: {"mode":"present",...} goes to Route.Present. A missing mode and a JSON null mode
     * both end in the SerializationException with "null" in its message. An element that is not an
     * object fails already in jsonObject, and a mode that is an object or array fails in
     * jsonPrimitive.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Route> =
        when (val mode = element.jsonObject["mode"]?.jsonPrimitive?.content) {
            "push" -> Route.Push.serializer()
            "present" -> Route.Present.serializer()
            "external" -> Route.External.serializer()
            "execute" -> Route.Execute.serializer()
            else -> throw SerializationException("Unknown route mode: $mode")
        }
}
