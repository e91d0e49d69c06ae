package com.allevan.lorroren.search.logic

import kotlinx.serialization.Serializable

/**
 * A key associated to a search provider, with version checking.
 */
@Serializable
public data class SearchProviderKey(
    /**
     * The name of the search provider.
     */
    public val name: String,
    /**
     * The version of the search provider.
     */
    public val version: Int,
)
