package serializable

import kotlinx.serialization.json.JsonElement

/** Decodes the element with the app's Json, logging a failure before it is thrown on. */
inline fun <reified T> SerializableData.Companion.decodeOrLog(element: JsonElement): T = decode(element)
