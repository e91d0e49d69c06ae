/*
 * Decodes the badges API reply. Only a badge's id has no default, so any other missing key decodes
 * to null, false or an empty list instead of failing.
 */
package com.allevan.pelvalia.badges.data

import kotlinx.serialization.Serializable

/** The badges API's answer: the attendee's badges, earned or not, with their images. */
@Serializable
data class BadgesResponseData(
    val badges: List<BadgeData> = emptyList(),
) {
    /**
     * A badge without the earned key decodes as not earned. earnedAt stays a string at this point
     * and is not parsed.
     */
    @Serializable
    data class BadgeData(
        val id: String,
        val title: String? = null,
        val description: String? = null,
        val lockedDescription: String? = null,
        val image: String? = null,
        val lockedImage: String? = null,
        val earned: Boolean = false,
        /** An ISO-8601 instant. */
        val earnedAt: String? = null,
    )
}
