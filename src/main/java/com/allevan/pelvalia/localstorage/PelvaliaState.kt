/*
 * Serializable local state holding string answers by key, an Attendee and a nullable list of
 * virtual access card strings, each defaulting to empty. The masked constructor needs non-null
 * answers and attendee whenever their bit (1 or 2) is clear, or `!!` throws.
 */
package com.allevan.pelvalia.localstorage

import encoding.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PelvaliaState(
    @JvmField
    val answers: Map<String, String> = mapOf(),
    @JvmField
    val attendee: Attendee = Attendee(),
    @JvmField
    val virtualAccessCards: List<String>? = listOf(),
) : EncodedLayoutData<PelvaliaState> {

    /**
     * Wraps a bare postal code in an Attendee, and this path never yields a null card list.
     */
    constructor(
        answers: Map<String, String>,
        postalCode: String?,
        virtualAccessCards: List<String>,
    ) : this(
        answers = answers,
        attendee = Attendee(postalCode),
        virtualAccessCards = virtualAccessCards,
    )

    /** The constructor Java callers use, with the mask of the fields left at their default (7: all three). */
    constructor(answers: Map<String, String>?, attendee: Attendee?, virtualAccessCards: List<String>?, defaults: Int) : this(
        if (defaults and 1 != 0) mapOf() else answers!!,
        if (defaults and 2 != 0) Attendee() else attendee!!,
        if (defaults and 4 != 0) listOf() else virtualAccessCards,
    )

    override fun dataSerializer(): KSerializer<PelvaliaState> = Companion.serializer()
}
