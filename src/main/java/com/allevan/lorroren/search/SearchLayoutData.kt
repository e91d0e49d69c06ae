/*
 * Carries the same providers, image flag and analytics as SearchData, plus a redirection hash, and
 * is serializable with kotlinx.serialization; unlike SearchData, displayImages has no default
 * here.
 */
package com.allevan.lorroren.search

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.search.logic.SearchProviderInfo
import encoding.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Encoded variant of [SearchData]
 */
@Serializable
data class SearchLayoutData(
    val entries: List<SearchProviderInfo>,
    val displayImages: Boolean,
    val analytics: SearchData.Analytics,
    val redirectionHash: RedirectionHash,
) : EncodedLayoutData<SearchLayoutData> {

    /**
     * Returns the serializer generated from the Serializable annotation, so code holding this
     * value as an EncodedLayoutData can still reach it.
     */
    override fun layoutSerializer(): KSerializer<SearchLayoutData> = Companion.serializer()
}
