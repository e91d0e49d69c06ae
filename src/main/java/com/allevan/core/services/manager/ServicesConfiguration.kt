/*
 * Maps enabled Android service names to settings that hold a start-at-launch flag; the string form
 * and Json instance come from EncodedLayoutData's default methods.
 */
package com.allevan.core.services.manager

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import y8.EncodedLayoutData

@Serializable
public data class ServicesConfiguration(
    val enabledAndroidServices: Map<String, Settings>,
) : EncodedLayoutData<ServicesConfiguration> {
    /**
     * Supplies the generated serializer that the interface's default methods use.
     */
    override fun serializer(): KSerializer<ServicesConfiguration> = Companion.serializer()
    override fun toJsonString(): String = super<EncodedLayoutData>.toJsonString()
    override fun json(): Json = super<EncodedLayoutData>.json()

    @Serializable
    public data class Settings(
        val startAtLaunch: Boolean,
    )
}
