/*
 * Models a badge as a sealed pair of kinds, so the screen reads one set of members whatever state
 * the badge is in. With kotlinx serialization, a subclass is written with a class discriminator
 * holding its SerialName, earned or unearned. That discriminator is how a stored list decodes back
 * into the right kinds.
 */
package com.allevan.pelvalia.badges.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One of the attendee's badges, earned or still locked, as the badges screen shows it and as it is
 * kept in local storage between starts.
 */
@Serializable
sealed class Badge {
    abstract val id: String
    abstract val title: String

    /** What the screen says of the badge: how it was earned, or how to earn it. */
    abstract val description: String

    /** The image the screen shows: the badge's own, or its locked image. */
    abstract val imageUrl: String

    /** The images kept on disk for the badge. */
    abstract fun imageNames(): List<String>?

    @Serializable
    @SerialName("earned")
    data class EarnedBadge(
        override val id: String,
        override val title: String,
        override val description: String,
        val image: String,
        val earnedAt: Long,
    ) : Badge() {
        // An earned badge shows its own image, and that single image is all it keeps on disk.
        override val imageUrl: String get() = image
        override fun imageNames(): List<String> = listOf(image)
    }

    @Serializable
    @SerialName("unearned")
    data class UnearnedBadge(
        override val id: String,
        override val title: String,
        val lockedDescription: String,
        val lockedImage: String,
        val earnedDescription: String,
        val image: String,
    ) : Badge() {
        /**
         * Until the badge is earned, the screen gets the locked description and the locked image.
         * earnedDescription and image are read by none of these members.
         */
        override val description: String get() = lockedDescription
        override val imageUrl: String get() = lockedImage
        /**
         * Both images are listed, lockedImage first, so whatever keeps these names on disk keeps
         * the earned image too.
         */
        override fun imageNames(): List<String> = listOf(lockedImage, image)
    }
}
