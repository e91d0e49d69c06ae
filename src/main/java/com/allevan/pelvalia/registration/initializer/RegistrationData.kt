/*
 * Holds the three optional values a registration step passes along (feature info to open on
 * success, a registration url, a redirection hash) as serializable layout data; every value
 * defaults to null. The extra constructor reads only bit 2 of its mask: a mask of 2 or 3 drops the
 * url to null, while 0 or 1 keeps it.
 */
package com.allevan.pelvalia.registration.initializer

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import encodedlayoutdata.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial names equal the property names, and a key missing from the input decodes to null through
 * the defaults.
 */
@Serializable
internal data class RegistrationData(
    @SerialName("onSuccessFeatureInfo")
    @JvmField
    val onSuccessFeatureInfo: FeatureInfo? = null,
    @SerialName("registrationUrl")
    @JvmField
    val registrationUrl: String? = null,
    @SerialName("redirectionHash")
    @JvmField
    val redirectionHash: RedirectionHash? = null,
) : EncodedLayoutData<RegistrationData> {
    /** The constructor Java callers use, with the mask of the fields left at their default (2: the url). */
    constructor(onSuccessFeatureInfo: FeatureInfo?, registrationUrl: String?, redirectionHash: RedirectionHash?, defaults: Int) :
        this(onSuccessFeatureInfo, if (defaults and 2 != 0) null else registrationUrl, redirectionHash)

    /**
     * Returns the plugin-generated serializer for this class, so callers can encode it without
     * naming the type.
     */
    override val serializer: KSerializer<RegistrationData>
        get() = serializer()
}
