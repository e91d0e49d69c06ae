/*
 * Lets Java data classes take part as layout data by supplying toSerializer; serializer, encode
 * and format have defaults that route through DefaultImpls.
 */
package codec;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Another name of layoutdata.EncodedLayoutData (through layout.EncodedLayoutData), as the app's Java data implements it. */
public interface EncodedLayoutData<T> extends layout.EncodedLayoutData<T> {
    /**
     * One Companion instance is made when the interface is initialised and is shared by all
     * implementers.
     */
    layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion Companion = new layoutdata.EncodedLayoutData.EncodedLayoutDataCompanion();

    KSerializer<T> toSerializer();

    default String encode() {
        return DefaultImpls.encode(this);
    }

    default Json format() {
        return DefaultImpls.format();
    }

    @Override
    default KSerializer<T> serializer() {
        return toSerializer();
    }

    /** The encoding with the shared Json. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String encode(EncodedLayoutData<?> data) {
            return data.toJsonString();
        }

        public static Json format() {
            // Resolves the Json from the service locator on every call, with the Unit tag and no
            // arguments; nothing is cached here.
            return app.util.DependencyResolver.unwrap(app.util.ServiceLocator.getResolver().resolve(
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Json.class), kotlin.Unit.INSTANCE, new app.dependency.ArgumentsHolder()));
        }
    }
}
