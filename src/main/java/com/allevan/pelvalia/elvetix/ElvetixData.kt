/*
 * Decodes the check-in feature's params from its layout JSON. Only checkinUrl and analytics are
 * required. successPage, sessionId and token default to null, and because the class is internal,
 * only this module builds or reads it.
 */
package com.allevan.pelvalia.elvetix

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/**
 * The Elvetix (QR check-in) feature's params: the check-in API ([checkinUrl], to which the module
 * and the session are added), the analytics names and the success sheet's page. [sessionId] and
 * [token], when given (by the link), become the attendee's check-in session.
 */
@Serializable
internal data class ElvetixData(
    val checkinUrl: String,
    val analytics: Analytics,
    val successPage: SuccessPage? = null,
    val sessionId: String? = null,
    val token: String? = null,
) : EncodedLayoutData<ElvetixData> {

    /**
     * Gives EncodedLayoutData the generated serializer for this type.
     */
    override fun dataSerializer(): KSerializer<ElvetixData> = Companion.serializer()

    /** [name] is the scanner's screen name in tracking ("Fan Scan"; " Success" and " Permissions" are added to it). */
    @Serializable
    data class Analytics(val name: String)
}
