/*
 * Describes an editorial page by file name and analytics screen name, and hands its own generated
 * serializer to the encoded layout code through dataSerializer.
 */
package com.allevan.lorroren.editorial

import com.allevan.lorroren.navigation.layout.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
class EditorialPageData(
    @JvmField val fileName: String,
    @JvmField val analytics: Analytics,
) : EncodedLayoutData<EditorialPageData> {

    /**
     * Returns the serializer that the serialization plugin generates.
     */
    override fun dataSerializer(): KSerializer<EditorialPageData> =
        Companion.serializer()

    @Serializable
    class Analytics(
        val screenName: String,
    ) {
        /** The screen name, as the page's screen view is tracked. */
        val name: String get() = screenName
    }
}
