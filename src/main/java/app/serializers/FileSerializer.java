/*
 * Converts java.io.File values to and from a single string holding the file's path, described to
 * kotlinx.serialization as a primitive string.
 */
package app.serializers;

import java.io.File;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class FileSerializer implements KSerializer<File> {
	public static final FileSerializer INSTANCE;
	public static final SerialDescriptor descriptor;

	public File deserialize(final Decoder decoder) {
		return new File(decoder.decodeString());
	}

	public void serialize(final Encoder encoder, final File value) {
		// getPath keeps the path as it was given, so a relative path is written relative and
		// decodes to a relative File.
		final String path = value.getPath();
		encoder.encodeString(path);
	}

	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		INSTANCE = new FileSerializer();
		descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("FileSerializer", PrimitiveKind.STRING.INSTANCE);
	}
}
