package com.allevan.lorroren.search

import com.allevan.lorroren.search.logic.SearchProviderInfo
import encoding.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The [SearchData] represent an object used to define a data source to be fed into a Search UI.
 *
 * [SearchData] has the role to describe the behavior of a Search.
 *
 * @property providers The list of [SearchProviderInfo] instances detailing the data providers.
 * @property displayImages [Boolean] indicating whether images should be displayed in search results or not.
 * @property analytics The [Analytics] details of the Search.
 */
@Serializable
data class SearchData(
    @JvmField val providers: List<SearchProviderInfo>,
    @JvmField val displayImages: Boolean = true,
    @JvmField val analytics: Analytics,
) : EncodedLayoutData<SearchData> {

    override fun layoutSerializer(): KSerializer<SearchData> = Companion.serializer()

    /**
     * Represents analytics details relevant to the Search UI.
     *
     * @property screenName The name of the screen.
     */
    @Serializable
    data class Analytics(@JvmField val screenName: String)
}
