/*
 * Defines the maps config recipe. MapsDecoder looks up a Json instance through the service locator
 * and parses a string into a MapsConfiguration. MapsWriter writes a configuration's encoded string
 * to a file. Both are handed to ConfigRecipeBase. saveConfiguration decodes a string and pushes
 * the result into MapsRepository, and reset clears the repository. Subclasses such as
 * MapsFileLoader reuse the same decoder and repository.
 */
package maps2;

import androidx.activity.StringBuilders;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import kotlin.coroutines.Continuation;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.maps.recipe.MapsConfiguration;

import content.config.ConfigRecipeBase;
import content.config.ResettableRecipe;

import kotlin.Unit;

import java.io.File;

import parameters.ArgumentsHolder;

import injection.BindingResolver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.SerializationException;

import reflect.FunctionReference;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import data.EncodedLayoutData;
import data.EncodedLayoutWriter;

public class MapsRecipe extends ConfigRecipeBase<MapsConfiguration> implements ResettableRecipe {
    /**
     * Receives every configuration decoded by this class and by MapsFileLoader.
     */
    public final MapsRepository repository;

    /**
     * getKey returns this one instance on every call.
     */
    public final ContentRecipeKey recipeKey = new ContentRecipeKey("Maps", 1, 1);

    public final String recipeName = "maps";

    public MapsRecipe(MapsRepository mapsRepository) {
        // The decoder gets EncodedLayoutData.Companion as its receiver. The writer is the single
        // shared MapsWriter.instance.
        super(new MapsDecoder(EncodedLayoutData.Companion), MapsWriter.instance);
        this.repository = mapsRepository;
    }

    @Override // content.config.ResettableRecipe
    public final void reset() {
        this.repository.clear();
    }

    @Override
    public final String getRecipeName() {
        return this.recipeName;
    }

    @Override
    public ContentRecipeKey getKey() {
        return this.recipeKey;
    }

    /**
     * A function reference of arity 1 declared as decodeFromString on the companion. Its invoke
     * does the decoding itself and uses the receiver only in the failure log message.
     */
    public static final class MapsDecoder extends FunctionReference implements Function1 {
        public MapsDecoder(Object receiver) {
            super(1, receiver, EncodedLayoutData.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object input) {
            MapsConfiguration mapsConfiguration;
            String encodedConfiguration = (String) input;
            // A null input throws here, before any dependency lookup.
            Intrinsics.checkNotNullParameter(encodedConfiguration, "p0");
            EncodedLayoutData.Companion companion = (EncodedLayoutData.Companion) this.receiver;
            // The Json instance is resolved again on every invoke, with an empty argument holder,
            // and is not cached.
            BindingResolver resolver = ServiceLocator.getResolver();

            Object resolve;
            ArgumentsHolder arguments;

            arguments = new ArgumentsHolder(new Object[0]);
            resolve = DependencyResolver.unwrap(
                    resolver.resolve(
                            Reflection.getOrCreateKotlinClass(Json.class),
                            Unit.INSTANCE,
                            arguments
                    )
            );

            Json jsonDecoder;
            jsonDecoder = (Json) resolve;
            try {
                // The serializer is taken from the resolved Json's own serializers module for the
                // MapsConfiguration type, so any custom serializers registered there apply.
                mapsConfiguration = (MapsConfiguration) jsonDecoder.decodeFromString(DependencyResolver.serializer(jsonDecoder.getSerializersModule(), Reflection.typeOf(MapsConfiguration.class)), encodedConfiguration);
            } catch (SerializationException e) {
                // Logs the companion and the exception, then rethrows. Callers therefore see the
                // failure and never receive a partial configuration.
                FeatureUtils.log(ServiceLocator.getResolver().getLogger(), LogFormatter.format(companion, StringBuilders.newBuilder("String decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
                throw e;
            }
            return mapsConfiguration;
        }
    }

    /**
     * A function reference of arity 2. The static instance is the one passed to ConfigRecipeBase.
     */
    public static final class MapsWriter extends FunctionReference implements Function2 {
        public static final MapsWriter instance = new MapsWriter();

        public MapsWriter() {
            super(2, EncodedLayoutWriter.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object first, Object second) {
            MapsConfiguration configuration = (MapsConfiguration) first;
            File file = (File) second;
            Intrinsics.checkNotNullParameter(configuration, "p0");
            Intrinsics.checkNotNullParameter(file, "p1");
            // writeText replaces any existing file contents with the encoded string in UTF-8. I/O
            // errors propagate to the caller.
            FilesKt.writeText(file, configuration.encodeToString(), Charsets.UTF_8);
            return Unit.INSTANCE;
        }
    }

    @Override // content.config.ConfigRecipeBase
    public final Object saveConfiguration(String jsonConfiguration, Continuation<? super Unit> continuation) {
        MapsConfiguration mapsConfiguration = (MapsConfiguration) this.decoder.invoke(jsonConfiguration);
        MapsRepository mapsRepository = this.repository;
        mapsRepository.setConfiguration(mapsConfiguration);
        return Unit.INSTANCE;
    }
}
