package app.localstorage

import android.os.Bundle
import app.util.ServiceLocator
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Puts [value] as its JSON text (null for none), to be decoded again with EncodedLayoutData.decode. */
inline fun <reified T> Bundle.putEncodable(key: String, value: T?) =
    putString(key, value?.let { ServiceLocator.resolve<Json>().encodeToString(it) })
