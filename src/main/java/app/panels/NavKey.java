/*
 * Defines four nested navigation keys, each with a shared INSTANCE, that turn themselves into text
 * through EncodedLayoutData's default encode and Json format, using a serializer looked up for the
 * NavKey type.
 */
package app.panels;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import modules.SerializerRegistry;


import codec.EncodedLayoutData;

import app.util.DependencyResolver;

public abstract class NavKey implements EncodedLayoutData<NavKey> {

	public static final class StartKey extends NavKey {
		public static final StartKey INSTANCE = new StartKey();

		public StartKey() {
			super(null);
		}
	}

	public static final class EndKey extends NavKey {
		public static final EndKey INSTANCE = new EndKey();

		public EndKey() {
			super(null);
		}
	}

	public static final class ThirdKey extends NavKey {
		public static final ThirdKey INSTANCE = new ThirdKey();

		public ThirdKey() {
			super(null);
		}
	}

	public static final class FourthKey extends NavKey {
		public static final FourthKey INSTANCE = new FourthKey();

		public FourthKey() {
			super(null);
		}
	}

	@Override
	public KSerializer<NavKey> toSerializer() {
		// The type is always NavKey itself, not the runtime subclass, so each of the four keys
		// resolves the same serializer from SerializerRegistry.
		final kotlin.reflect.KType type = Reflection.typeOf(NavKey.class);
		return DependencyResolver.serializerFor(SerializerRegistry.INSTANCE, type);
	}

	/**
	 * Each nested key calls this with null; the marker is ignored and nothing is initialised.
	 */
	public NavKey(final DefaultConstructorMarker constructorMarker) {
	}

	public NavKey() {
	}

	@Override
	public String encode() {
		return EncodedLayoutData.DefaultImpls.encode(this);
	}

	@Override
	public Json format() {
		return EncodedLayoutData.DefaultImpls.format();
	}
}
