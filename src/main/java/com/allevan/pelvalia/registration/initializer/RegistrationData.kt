package com.allevan.pelvalia.registration.initializer

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.layout.RedirectionHash
import encodedlayoutdata.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so payloads missing any of these keys still decode.
 */
@Serializable
internal data class RegistrationData(
    @SerialName("onSuccessFeatureInfo")
    val onSuccessFeatureInfo: FeatureInfo? = null,
    @SerialName("registrationUrl")
    val registrationUrl: String? = null,
    @SerialName("redirectionHash")
    val redirectionHash: RedirectionHash? = null,
) : EncodedLayoutData<RegistrationData> {
    /**
     * Returns the generated serializer, letting interface holders encode this concrete type.
     */
    override val serializer: KSerializer<RegistrationData>
        get() = serializer()
}
