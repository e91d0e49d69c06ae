/*
 * Wraps decodeFromJsonElement so that a failure logs a warning naming the target type and the
 * element, and then propagates.
 */
package core

import app.util.ServiceLocator
import app.util.logWarn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/** Decodes the element as T; a failure is logged and then thrown on. */
inline fun <reified T> Json.decodeFromJsonWithLog(element: JsonElement): T =
    try {
        decodeFromJsonElement(element)
    } catch (e: Exception) {
        ServiceLocator.logger.logWarn("Couldn't decode ${T::class.simpleName} from $element", throwable = e)
        // The same exception object is rethrown, so callers catch exactly what
        // decodeFromJsonElement threw.
        throw e
    }
