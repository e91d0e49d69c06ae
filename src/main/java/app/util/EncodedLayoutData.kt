package app.util

import kotlinx.serialization.KSerializer

/**
 * The name of layoutdata.EncodedLayoutData whose implementations give their serializer as a
 * property (so it cannot extend that interface, which has a getSerializer function).
 */
interface EncodedLayoutData<T> : y8.a_2 {
    val serializer: KSerializer<T>

    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()
}
