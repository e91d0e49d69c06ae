/*
 * Writes an Instant as its count of epoch milliseconds and reads it back with
 * Instant.ofEpochMilli.
 */
package app.serializers;

import java.time.Instant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class InstantSerializer implements KSerializer<Instant> {

	public static final InstantSerializer INSTANCE = new InstantSerializer();

	public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
			"InstantSerializer", PrimitiveKind.STRING.INSTANCE
	);

	public Instant deserialize(Decoder decoder) {
		Instant result = Instant.ofEpochMilli(decoder.decodeLong());
		return result;
	}

	public void serialize(Encoder encoder, Instant value) {
		// toEpochMilli drops precision below a millisecond, e.g. 1,500,999 ns after the epoch is
		// written as 1 and decodes as 1 ms; instants too far out for a long throw
		// ArithmeticException.
		encoder.encodeLong(value.toEpochMilli());
	}

	public SerialDescriptor getDescriptor() {
		return descriptor;
	}
}
