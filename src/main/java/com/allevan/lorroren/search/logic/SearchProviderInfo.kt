package com.allevan.lorroren.search.logic

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import serialization.JsonEncodable

/**
 * Represents information about a SearchProvider.
 */
@Serializable
public data class SearchProviderInfo(
    /**
     * The key associated to a search provider, allowing a data version check.
     */
    @JvmField public val key: SearchProviderKey,
    /**
     * Optional parameters for the provider.
     */
    @SerialName("params") @JvmField public val encodedParams: JsonElement? = null,
) : JsonEncodable<SearchProviderInfo> {

    /**
     * The generated serializer reads and writes encodedParams under "params"; a missing "params"
     * field decodes to null.
     */
    override val kSerializer: KSerializer<SearchProviderInfo>
        get() = serializer()
}
