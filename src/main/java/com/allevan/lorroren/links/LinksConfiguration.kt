package com.allevan.lorroren.links

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.serialization.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * LinksConfiguration is used to contain link IDs and its corresponding [Route] and [FeatureInfo] instance.
 */
@Serializable
data class LinksConfiguration(
    @JvmField val routeLinks: Map<String, Route>,
    @JvmField val featureLinks: Map<String, FeatureInfo>
) : EncodedLayoutData<LinksConfiguration> {
    /**
     * Returns the serializer generated for this class, so callers holding it as EncodedLayoutData
     * can encode it without naming the concrete type.
     */
    override fun dataSerializer(): KSerializer<LinksConfiguration> =
        Companion.serializer()
}
