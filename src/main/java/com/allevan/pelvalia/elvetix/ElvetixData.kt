package com.allevan.pelvalia.elvetix

import kotlinx.serialization.Serializable

/** The types of the Elvetix (QR check-in) feature's layout data. */
internal class ElvetixData {

    /** [name] is the scanner's screen name in tracking ("Fan Scan"; " Success" and " Permissions" are added to it). */
    @Serializable
    data class Analytics(val name: String)
}
