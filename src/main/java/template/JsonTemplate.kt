/*
 * Rewrites a JSON text by walking its parsed tree. Objects and arrays are rebuilt with each value
 * filled in, and only string values are checked for placeholders. Object keys are never changed,
 * and the result is encoded back to compact JSON.
 */
package template

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Fills the placeholders of a JSON template: a string that is only `{name}` becomes the element
 * given for name (so a number stays a number), and `{name}` inside a longer string becomes the
 * element's text. Placeholders without a value are left as they are.
 */
object JsonTemplate {
    /**
     * A name is one or more characters without braces, so "{a}{b}" holds two placeholders and "{}"
     * holds none.
     */
    private val placeholder = Regex("""\{([^{}]+)\}""")

    /**
     * Text that is not valid JSON makes parseToJsonElement throw.
     */
    @JvmStatic
    fun substitute(template: String, values: Map<String, JsonElement>): String =
        Json.encodeToString(JsonElement.serializer(), fill(Json.parseToJsonElement(template), values))

    private fun fill(element: JsonElement, values: Map<String, JsonElement>): JsonElement = when (element) {
        is JsonObject -> JsonObject(element.mapValues { fill(it.value, values) })
        is JsonArray -> JsonArray(element.map { fill(it, values) })
        is JsonPrimitive -> fillString(element, values)
    }

    private fun fillString(element: JsonPrimitive, values: Map<String, JsonElement>): JsonElement {
        // Numbers, booleans and null are returned unchanged.
        if (!element.isString) return element
        val text = element.content
        // Example: "{count}" with count = 5 gives the number 5. Without a value for count, it
        // falls through and stays the string "{count}".
        placeholder.matchEntire(text)?.let { whole -> values[whole.groupValues[1]]?.let { return it } }
        // A string with no placeholder keeps its original element.
        if (placeholder.find(text) == null) return element
        // Inserted text is not scanned again. Example: "n={count}" gives "n=5" for the number 5
        // and "n=null" for a JSON null; an object value inserts its JSON text.
        return JsonPrimitive(placeholder.replace(text) { match ->
            when (val value = values[match.groupValues[1]]) {
                // An unknown name keeps its braces as written.
                null -> match.value
                is JsonPrimitive -> value.contentOrNull ?: "null"
                else -> value.toString()
            }
        })
    }
}
