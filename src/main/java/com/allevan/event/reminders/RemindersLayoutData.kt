/*
 * Pairs the reminders analytics block with a redirection hash as a serializable layout payload,
 * reusing the interface's default JSON encoding and schema.
 */
package com.allevan.event.reminders

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.layout.EncodedLayoutData

/**
 * The generated serializer needs RedirectionHash to be serializable too, or this class will not
 * compile.
 */
@Serializable
public data class RemindersLayoutData(
    val analytics: RemindersData.Analytics,
    val redirectionHash: RedirectionHash
) : EncodedLayoutData<RemindersLayoutData> {

    override fun serializer(): KSerializer<RemindersLayoutData> = Companion.serializer()
    override fun toJsonString(): String = super<EncodedLayoutData>.toJsonString()
    override fun getSchema(): Json = super<EncodedLayoutData>.getSchema()
}
