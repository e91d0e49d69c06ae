/*
 * Serializes CustomRemoteState as a plain JSON object, so its wire form is whatever JSON content
 * the state wraps.
 */
package app.remotestate2;

import com.allevan.core.remotestate.models.CustomRemoteState;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteStateSerializer implements KSerializer<CustomRemoteState> {

	/**
	 * Borrowing JsonObject's descriptor makes formats treat this type exactly like a JsonObject.
	 */
	final public SerialDescriptor descriptor = JsonObject.Companion.serializer().getDescriptor();

	@Override
	public CustomRemoteState deserialize(Decoder decoder) {
		Intrinsics.checkNotNullParameter(decoder, "decoder");
		// The whole object is decoded as-is and wrapped. JsonObject's serializer only works with a
		// Json decoder, so other formats are not supported.
		JsonObject content = decoder.decodeSerializableValue(JsonObject.Companion.serializer());
		return new CustomRemoteState(content);
	}

	@Override
	public void serialize(Encoder encoder, CustomRemoteState value) {
		Intrinsics.checkNotNullParameter(encoder, "encoder");
		Intrinsics.checkNotNullParameter(value, "value");
		// Writes the state's own JSON form, mirroring deserialize so a round trip keeps the same
		// object.
		encoder.encodeSerializableValue(JsonObject.Companion.serializer(), value.toJsonObject());
	}

	@Override
	public SerialDescriptor getDescriptor() {
		return this.descriptor;
	}
}
