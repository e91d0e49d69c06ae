/*
 * Begins a composite structure for a descriptor on the encoder. It then checks that the composite
 * and the second descriptor are non-null, using the given strings as the failure messages.
 */
package app.assets;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptorEncoder {
    public static CompositeEncoder beginNamedStructure(Encoder encoder, SerialDescriptor descriptor, String str, SerialDescriptor assetDataDescriptor, String str2) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Intrinsics.checkNotNull(composite, str);
        Intrinsics.checkNotNull(assetDataDescriptor, str2);
        return composite;
    }
}
