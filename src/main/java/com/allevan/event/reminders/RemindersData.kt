/*
 * Wraps the reminders screen's analytics name in a serializable layout payload, leaving JSON
 * encoding and the schema to the interface's default methods.
 */
package com.allevan.event.reminders

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layoutdata.EncodedLayoutData

@Serializable
public data class RemindersData(@JvmField val analytics: Analytics) : EncodedLayoutData<RemindersData> {

    @Serializable
    public data class Analytics(@JvmField val screenName: String)

    /**
     * Supplies the plugin-generated serializer so that the interface's default encoding knows how
     * to write this type.
     */
    override fun serializer(): KSerializer<RemindersData> = Companion.serializer()
    override fun toJsonString(): String = super<EncodedLayoutData>.toJsonString()
    override fun getSchema(): Json = super<EncodedLayoutData>.getSchema()
}
