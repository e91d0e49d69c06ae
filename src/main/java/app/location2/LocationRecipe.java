/*
 * Loads the location configuration under the Core.Location key and the core/location route. It
 * gives ConfigLoader a decoder that parses a JSON string into a LocationConfiguration, and a
 * writer that stores a configuration's encoded string in a file as UTF-8. reset clears the
 * holder's state by setting it to null.
 */
package app.location2;

import com.allevan.core.content.recipe.ContentRecipeKey;
import com.allevan.core.location.recipe.LocationConfiguration;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import app.util.g_2;

import content.config.ConfigLoader;
import content.config.ResettableRecipe;

import data.EncodedLayoutData;
import data.EncodedLayoutWriter;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.internal.Reflection;

import store.ConfigHolder;

import kotlin.jvm.internal.Intrinsics;

public class LocationRecipe extends ConfigLoader<LocationConfiguration, ConfigHolder> implements ResettableRecipe {

    public final ContentRecipeKey recipeKey = new ContentRecipeKey("Core.Location", 1, 1);
    public final String routePath = "core/location";

    public LocationRecipe(ConfigHolder configHolder) {
        super(configHolder, new StringDecoder(EncodedLayoutData.Companion), LocationWriter.INSTANCE);
    }

    @Override
    public String getRoutePath() {
        return this.routePath;
    }

    @Override
    public ContentRecipeKey getKey() {
        return this.recipeKey;
    }

    @Override
    public void reset() {
        ((ConfigHolder) this.holder).state.setValue(null);
    }

    /**
     * Function-reference wrapper bound to EncodedLayoutData.Companion, which becomes its receiver.
     * invoke casts the argument to String and requires it to be non-null.
     */
    public static final class StringDecoder extends FunctionReferenceImpl implements Function1 {
        public StringDecoder(Object o) {
            super(1, o, EncodedLayoutData.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
        }

        @Override
        public Object invoke(Object o) {
            String p0 = (String) o;
            Intrinsics.checkNotNullParameter(p0, "p0");
            EncodedLayoutData.Companion companion = (EncodedLayoutData.Companion) this.receiver;
            // The string format is taken from the container; decoding failures are logged and rethrown.
            nh.c_2 container = c.a_2.h();
            Object[] parameters = new Object[0];
            Unit unit = Unit.INSTANCE;
            // The Json instance is resolved on every call with an empty parameter list. The
            // serializer is then built for LocationConfiguration from that instance's serializers
            // module.
            kotlinx.serialization.json.Json format = (kotlinx.serialization.json.Json) c.c_2.t(container.c(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new lh.a_2(Arrays.copyOf(parameters, 0))));
            Object decoded;
            try {
                decoded = format.decodeFromString(kotlinx.serialization.SerializersKt.serializer(format.getSerializersModule(), Reflection.typeOf(LocationConfiguration.class)), p0);
            } catch (SerializationException exception) {
                g_2.g(c.a_2.h().f(), c.b_2.d(companion, androidx.activity.c_2.a("String decoding of "), " went wrong: ", exception),
                        null, null, new Object[0], 6);
                throw exception;
            }
            return (LocationConfiguration) decoded;
        }
    }

    public static final class LocationWriter extends FunctionReferenceImpl implements Function2 {
        /**
         * The writer holds no state, so one shared instance serves every loader.
         */
        public static final LocationWriter INSTANCE = new LocationWriter();

        public LocationWriter() {
            super(2, EncodedLayoutWriter.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            // Arguments arrive untyped from Function2, so a wrong type fails these casts with
            // ClassCastException before the null checks run.
            LocationConfiguration locationConfiguration = (LocationConfiguration) o;
            File target = (File) o1;
            Intrinsics.checkNotNullParameter(locationConfiguration, "p0");
            Intrinsics.checkNotNullParameter(target, "p1");
            // writeText replaces any existing content of the target rather than appending, so the
            // file holds only the latest configuration.
            FilesKt.writeText(target, locationConfiguration.encodeToString(), Charsets.UTF_8);
            return Unit.INSTANCE;
        }
    }
}
