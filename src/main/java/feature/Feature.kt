/*
 * Both methods take the params as given, null included; how null is treated is left to each
 * implementation, and FeatureBase treats it differently for each.
 */
package feature

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.json.JsonElement

/**
 * A screen that can be opened by its FeatureKey: it builds its fragment, and the redirection hash
 * that identifies it, from the raw JSON params of a FeatureInfo.
 */
interface Feature {
    fun createFragment(params: JsonElement?): Fragment

    fun createRedirectionHash(params: JsonElement?): RedirectionHash
}
