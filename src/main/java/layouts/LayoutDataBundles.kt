/*
 * Stores the data as JSON text from toJsonString, so readers must decode it with the shared Json.
 */
package layouts

import android.os.Bundle

/** Layout data in a fragment's arguments: its JSON under a key. */
object LayoutDataBundles {
    @JvmStatic
    fun put(bundle: Bundle, key: String, data: layoutdata.EncodedLayoutData<*>) {
        bundle.putString(key, data.toJsonString())
    }
}
