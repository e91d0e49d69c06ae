/*
 * Encodes with the app's Json, with reified T choosing the serializer; a null value leaves any
 * earlier entry under key in place.
 */
package app.localstorage

import android.os.Bundle
import app.util.ServiceLocator
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Keeps [value] under [key] as its JSON (nothing for null), for EncodedLayoutData.decodeFromString to read back. */
inline fun <reified T> Bundle.putEncodable(key: String, value: T?) {
    value?.let { putString(key, ServiceLocator.resolve<Json>().encodeToString(it)) }
}
