package com.allevan.ticketing.drareno

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.ticketing.providers.ProviderInfo
import kotlinx.serialization.Serializable

/** What the tickets screen lays out, with the hash that identifies it. */
@Serializable
data class DrareNoLayoutData(
    val providerInfo: ProviderInfo,
    val header: DrareNoData.Header?,
    val content: DrareNoData.Content?,
    val redirectionHash: RedirectionHash,
)
