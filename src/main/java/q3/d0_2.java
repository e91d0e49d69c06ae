package q3;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

/** Joins kotlinx.serialization.descriptors.SerialDescriptorsKt: b is PrimitiveSerialDescriptor. */
public final class d0_2 {
    public static SerialDescriptor b(String serialName, PrimitiveKind kind) {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor(serialName, kind);
    }
}
