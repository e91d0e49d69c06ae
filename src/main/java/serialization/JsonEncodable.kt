package serialization

import kotlinx.serialization.KSerializer

/** Data that gives the serializer it is written and read with (search entries, search providers). */
interface JsonEncodable<T> {
    val kSerializer: KSerializer<T>
}
