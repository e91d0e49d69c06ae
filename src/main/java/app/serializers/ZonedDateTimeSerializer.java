/*
 * Stores a ZonedDateTime as epoch milliseconds and rebuilds it in the zone given by a ZoneProvider
 * resolved once from ServiceLocator when the class initialises.
 */
package app.serializers;

import app.timezone.ZoneProvider;

import app.util.DependencyResolver;

import app.util.ServiceLocator;

import inject.DefaultQualifier;

import java.time.Instant;
import java.time.ZonedDateTime;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import args.ArgumentsHolder;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.descriptors.PrimitiveKind;

public final class ZonedDateTimeSerializer implements KSerializer<java.time.ZonedDateTime> {
	/**
	 * Static fields initialise in order on first use of the class, so the locator must already be
	 * able to resolve ZoneProvider at that moment.
	 */
	public static final ZonedDateTimeSerializer INSTANCE = new ZonedDateTimeSerializer();

	// Supplies the zone applied when decoding stored epoch milliseconds.
	public static final ZoneProvider timezoneProvider = (ZoneProvider) DependencyResolver.unwrap(
			ServiceLocator.current().resolve(Reflection.getOrCreateKotlinClass(ZoneProvider.class), DefaultQualifier.INSTANCE, new ArgumentsHolder(new Object[0]))
	);

	public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(
			"ZonedDateTimeWithInstantSerializer", PrimitiveKind.LONG.INSTANCE
	);

	public ZonedDateTime deserialize(Decoder decoder) {
		// The original zone is not stored, so decoding yields the same instant in the provider's
		// zone: 10:00+02:00 written out comes back as 08:00Z when the provider returns UTC.
		ZonedDateTime result = ZonedDateTime.ofInstant(
				Instant.ofEpochMilli(decoder.decodeLong()),
				timezoneProvider.getZoneId()
		);
		return result;
	}

	public void serialize(Encoder encoder, ZonedDateTime value) {
		encoder.encodeLong(value.toInstant().toEpochMilli());
	}

	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

}
