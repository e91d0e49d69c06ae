package codec;

import app.util.ServiceLocator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * Another name of layoutdata.EncodedLayoutData (through layout.EncodedLayoutData, the bound of the config holders), with
 * the serializer, encoding and format under the names NavKey gives them by. In Java, so that its DefaultImpls is its own.
 */
public interface EncodedLayoutData<T> extends layout.EncodedLayoutData<T> {
    layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion Companion = new layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion();

    KSerializer<T> toSerializer();

    String encode();

    Json format();

    /** What the implementations hand encode and format on to. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String encode(layoutdata.EncodedLayoutData<?> data) {
            return data.toJsonString();
        }

        public static Json format() {
            return (Json) ServiceLocator.getResolver().resolve(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Json.class), kotlin.Unit.INSTANCE, new app.dependency.ArgumentsHolder(new Object[0])).getSecond();
        }
    }
}
