/*
 * Implementations return the serializer for their own type through kSerializer.
 */
package serialization

import kotlinx.serialization.KSerializer

/** Data that hands out its own serializer (search entries and provider infos). */
interface JsonEncodable<T> {
    val kSerializer: KSerializer<T>
}
