/*
 * Extends y8.a_2 and adds the serializer property. Its companion is the shared companion class,
 * whose decode the decodeOrLog extension calls.
 */
package serializable

import kotlinx.serialization.KSerializer

/**
 * The name of layoutdata.EncodedLayoutData whose implementations (the onboarding pages' data) give
 * their serializer as a property, so, like app.util.EncodedLayoutData, it cannot extend that
 * interface, which has a getSerializer function.
 */
interface SerializableData<T> : y8.a_2 {
    val serializer: KSerializer<T>

    companion object : layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion()
}
