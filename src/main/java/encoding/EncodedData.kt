/*
 * putEncoded and getEncoded store a value in a Bundle as JSON text and read it back; getEncoded
 * decodes that String with EncodedData's Json.
 */
package encoding

import android.os.Bundle
import app.localstorage.putEncodable
import app.util.ServiceLocator
import kotlinx.serialization.json.Json

/** The JSON that a fragment's layout data and saved state are kept in, with the app's Json. */
object EncodedData {
    /**
     * A getter, so ServiceLocator is asked for the Json on every read rather than once.
     */
    val json: Json get() = ServiceLocator.resolve<Json>()
}

inline fun <reified T> EncodedData.decodeFromString(encoded: String): T = json.decodeFromString(encoded)

/** Keeps [value] under [key] as its JSON (nothing for null). */
inline fun <reified T> Bundle.putEncoded(key: String, value: T?) = putEncodable(key, value)

/** The value [putEncoded] kept under [key], null when there is none. */
inline fun <reified T> Bundle.getEncoded(key: String): T? = getString(key)?.let { EncodedData.decodeFromString<T>(it) }
