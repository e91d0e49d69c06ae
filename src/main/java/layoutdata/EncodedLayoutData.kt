package layoutdata

import app.util.ServiceLocator
import app.util.logError
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Data that content and features carry as JSON (layout data, feature params, recipe configs,
 * condition params): it knows its serializer and encodes itself with the shared Json.
 *
 * Implementations give their serializer under one of several names; each name falls back on the
 * next, and the last one looks up the generated serializer of the class.
 */
interface EncodedLayoutData<T> : y8.a_2 {
    fun serializer(): KSerializer<T> = dataSerializer()

    fun dataSerializer(): KSerializer<T> = getSerializer()

    fun getSerializer(): KSerializer<T> = kSerializer()

    fun kSerializer(): KSerializer<T> = layoutSerializer()

    fun layoutSerializer(): KSerializer<T> = typeSerializer()

    /** The serializer, as a property, for data classes that name theirs so. */
    val layoutSerializer: KSerializer<T> get() = jsonSerializer()

    fun typeSerializer(): KSerializer<T> = jsonSerializer()

    @Suppress("UNCHECKED_CAST")
    fun jsonSerializer(): KSerializer<T> = serializer(javaClass) as KSerializer<T>

    /** The shared Json this data is written with. */
    fun json(): Json = ServiceLocator.resolve<Json>()

    /** The Json this data is read and written with, under the name some data classes hand it on by. */
    fun getSchema(): Json = json()

    /** This data as JSON text, written with the shared Json. */
    @Suppress("UNCHECKED_CAST")
    fun toJsonString(): String = json().encodeToString(serializer(), this as T)

    fun toJson(): String = toJsonString()

    fun encodeToString(): String = toJsonString()

    fun serialize(): String = toJsonString()

    /** This data as a JSON element, written with the shared Json. */
    @Suppress("UNCHECKED_CAST")
    fun toJsonElement(): JsonElement = ServiceLocator.resolve<Json>().encodeToJsonElement(serializer(), this as T)

    /** Decoding with the shared Json; a failure is logged and rethrown. */
    open class EncodedLayoutDataCompanion {
        inline fun <reified T> decode(element: JsonElement): T = try {
            ServiceLocator.resolve<Json>().decodeFromJsonElement<T>(element)
        } catch (e: SerializationException) {
            ServiceLocator.logger.logError("JsonElement decoding of $this went wrong: $e")
            throw e
        }

        inline fun <reified T> fromJsonElement(element: JsonElement): T = decode(element)

        inline fun <reified T> decodeFromJsonElement(element: JsonElement): T = decode(element)

        inline fun <reified T> decodeTo(element: JsonElement): T = decode(element)

        inline fun <reified T> decodeFromString(text: String): T = try {
            ServiceLocator.resolve<Json>().decodeFromString<T>(text)
        } catch (e: SerializationException) {
            ServiceLocator.logger.logError("String decoding of $this went wrong: $e")
            throw e
        }
    }

    companion object : EncodedLayoutDataCompanion()

    /** Encoding for callers that hold the data from Java. */
    object SerializableDataDefaults {
        @JvmStatic fun toJsonElement(data: EncodedLayoutData<*>): JsonElement = data.toJsonElement()

        @JvmStatic fun toJson(data: EncodedLayoutData<*>): JsonElement = data.toJsonElement()

        /** Data that gives its serializer as a property (app.util.EncodedLayoutData). */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun toJson(data: app.util.EncodedLayoutData<*>): JsonElement =
            ServiceLocator.resolve<Json>().encodeToJsonElement(data.serializer as KSerializer<Any?>, data)

        @JvmStatic fun encode(data: EncodedLayoutData<*>): JsonElement = data.toJsonElement()
    }

    object Encoding {
        @JvmStatic fun toJsonElement(data: EncodedLayoutData<*>): JsonElement = data.toJsonElement()
    }
}
