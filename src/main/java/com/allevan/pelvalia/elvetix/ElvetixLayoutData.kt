/*
 * Bundles the check-in URL, analytics, optional success page and redirection hash into one
 * serializable layout payload.
 */
package com.allevan.pelvalia.elvetix

import com.allevan.lorroren.navigation.layout.RedirectionHash
import encoding.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ElvetixLayoutData(
    val checkinUrl: String,
    val analytics: ElvetixData.Analytics,
    val successPage: SuccessPage?,
    val redirectionHash: RedirectionHash,
) : EncodedLayoutData<ElvetixLayoutData> {

    /**
     * Supplies the plugin-generated serializer required by EncodedLayoutData.
     */
    override fun dataSerializer(): KSerializer<ElvetixLayoutData> = Companion.serializer()
}
