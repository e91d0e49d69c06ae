package com.allevan.event.reminders

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
public data class RemindersData(@JvmField val analytics: Analytics) : EncodedLayoutData<RemindersData> {

    @Serializable
    public data class Analytics(@JvmField val screenName: String)

    /**
     * Returns the plugin-generated serializer, so the encoded JSON keys follow the constructor
     * property names; renaming a property changes them.
     */
    override fun serializer(): KSerializer<RemindersData> = Companion.serializer()
    override fun toJsonString(): String = super<EncodedLayoutData>.toJsonString()
    override fun getSchema(): tl.a_2 = super<EncodedLayoutData>.getSchema()
}
