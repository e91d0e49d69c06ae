package app.layout

import android.os.Bundle
import app.localstorage.putEncodable

/** Puts [value] as its JSON text (null for none), to be decoded again with LayoutData.decode. */
inline fun <reified T> Bundle.putLayoutData(key: String, value: T?) = putEncodable(key, value)

/** Decodes layout data (or a saved filtering) from its JSON text. */
inline fun <reified T> decode(encodedData: String): T = layoutdata.EncodedLayoutData.decode(encodedData)
