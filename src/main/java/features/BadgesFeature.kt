/*
 * Overrides one method in each of FeatureBase's rings, key, decoding, fragment and hash, and hands
 * its registered condition and a FeatureConfig, fetched from the ServiceLocator at construction,
 * to its base class.
 */
package features

import androidx.fragment.app.Fragment
import app.badges.BadgesFragment
import app.config.FeatureConfig
import app.util.ServiceLocator
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition
import config.BadgesConfig
import feature.FeatureBase
import kotlinx.serialization.json.JsonElement

/**
 * The attendee's badges, earned and locked, from the badges API (BadgesConfig). Only for registered
 * attendees: anyone else is shown the registration, whose success leads back here (BaseRegistrationFeature).
 * It takes no params of its own.
 */
class BadgesFeature(
    val config: BadgesConfig,
    val registeredCondition: PelvaliaRegisteredCondition,
) : app.registration2.BaseRegistrationFeature<Any>(ServiceLocator.get<FeatureConfig>(), registeredCondition) {
    companion object {
        @JvmField
        val KEY = FeatureKey("Pelvalia.Badges", 1)
    }

    override fun getFeatureKey(): FeatureKey = KEY

    /**
     * The JSON is kept as it is; nothing here reads it.
     */
    override fun parseParams(params: JsonElement): Any = params

    /**
     * The params are ignored: every badges fragment loads the configured badgesUrl.
     */
    override fun createFragment(params: Any): Fragment = BadgesFragment(config.badgesUrl)


    /**
     * No params go into the hash, so every badges link gives the same one.
     */
    override fun buildRedirection(params: Any): RedirectionHash = RedirectionHash(KEY, null)
}
