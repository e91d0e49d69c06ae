package com.allevan.ticketing.providers

import encoding.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * params has no default, so decoded input must include the key, even when its value is null.
 */
@Serializable
public data class ProviderInfo(
    /**
     * Details of the provider
     */
    @JvmField public val key: Key,
    /**
     * Dynamic properties of the provider
     */
    public val params: JsonElement?,
) : EncodedLayoutData<ProviderInfo> {

    override fun getSerializer(): KSerializer<ProviderInfo> = serializer()

    @Serializable
    public data class Key(
        /**
         * Name of the provider
         */
        public val name: String,

        /**
         * Version of the provider
         */
        public val version: Int,
    ) {
        /** The provider as a redirection hash names it. */
        @kotlinx.serialization.Transient
        @JvmField
        public val id: String = "$name.$version"
    }
}
