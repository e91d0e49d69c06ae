/*
 * Holds the serializable layout settings for an inbox screen, supplies its own serializer through
 * EncodedLayoutData, and adds read-only aliases over its fields.
 */
package com.allevan.lorroren.inbox

import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.topbar.TopBarData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import y8.EncodedLayoutData

/**
 * Only topBar has a default, so only it may be absent from encoded input; the other properties,
 * nullable ones included, must be present.
 */
@Serializable
public data class InboxLayoutData(
    val statusBarColor: DefaultColors.StatusBar.Style?,
    val topBar: TopBarData? = null,
    val inboxApiUrl: String,
    val emptyStateImage: String,
    val timezone: String?,
    val analytics: InboxData.Analytics,
    val redirectionHash: RedirectionHash
) : EncodedLayoutData<InboxLayoutData> {
    /**
     * Returns the generated serializer, so code holding this as EncodedLayoutData can still encode
     * it as its concrete type.
     */
    override fun serializer(): KSerializer<InboxLayoutData> = Companion.serializer()

    /** The names InboxFragment reads these by. */
    val timeZoneId: String? get() = timezone
    /**
     * These getters have no backing field, so serialization leaves them out of the encoded form.
     */
    val emptyImageUrl: String get() = emptyStateImage
    val screen: InboxData.Analytics get() = analytics
    /**
     * The key is the API URL itself, so two layouts with the same URL get the same key.
     */
    val cacheKey: String get() = inboxApiUrl
}
