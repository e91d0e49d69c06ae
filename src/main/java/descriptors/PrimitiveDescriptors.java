package descriptors;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** Joins kotlinx.serialization.descriptors.SerialDescriptorsKt: create is PrimitiveSerialDescriptor. */
public final class PrimitiveDescriptors {
    public static SerialDescriptor create(String serialName, PrimitiveKind kind) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }
}
