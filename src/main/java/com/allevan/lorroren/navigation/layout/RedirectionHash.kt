package com.allevan.lorroren.navigation.layout

import com.allevan.lorroren.navigation.feature.info.FeatureKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * identifier defaults to null, so input may omit it.
 */
@Serializable
data class RedirectionHash(
    val featureKey: FeatureKey,
    val identifier: String? = null,
) : EncodedLayoutData<RedirectionHash> {
    /** The call that leaves the arguments [mask] marks to their defaults (2: the identifier). */
    constructor(featureKey: FeatureKey, identifier: String?, mask: Int) : this(featureKey, if (mask and 2 != 0) null else identifier)

    /**
     * Returns the generated serializer so this data decodes back as RedirectionHash.
     */
    override fun dataSerializer(): KSerializer<RedirectionHash> = Companion.serializer()

    /** The identifier, as the detail screens read it. */
    val id: String? get() = identifier
}
