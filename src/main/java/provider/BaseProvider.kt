/*
 * configure finds the subclass's property named data by reflection, opens its access, and decodes
 * params with the serializer for that property's declared type.
 */
package provider

import app.util.ServiceLocator
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible

/**
 * A ticketing provider whose params (the provider info's dynamic properties) decode into [T] and
 * are handed to its `data` property.
 */
abstract class BaseProvider<T> : providers.TicketingProvider {

    /** Decodes [params] into the type of this provider's `data` property and sets it. */
    fun configure(params: JsonElement?) {
        @Suppress("UNCHECKED_CAST")
        val property = this::class.memberProperties.first { it.name == "data" } as KMutableProperty1<Any, Any?>
        property.isAccessible = true
        val json = ServiceLocator.get<Json>()
        // A null params throws ProviderException with no cause before any decoding.
        property.set(this, json.decodeFromJsonElement(json.serializersModule.serializer(property.returnType), params ?: throw ProviderException(null)))
    }
}
