/*
 * Function object that turns a JSON string into an AssetsConfiguration. It resolves the Json
 * instance through the service locator, builds the AssetsConfiguration serializer from that
 * instance's serializers module, and decodes. On a SerializationException it logs a message built
 * with the bound EncodedLayoutData.Companion, then rethrows, so callers such as
 * AssetsContentRecipe.applyDecodedString still see the failure.
 */
package app.assets;

import androidx.activity.StringBuilders;

import app.util.DependencyResolver;
import app.util.LogFormatter;
import app.util.LogWriter;
import app.util.ServiceLocator;

import com.allevan.core.asset.recipe.AssetsConfiguration;

import kotlin.jvm.functions.Function1;

import injection.BindingResolver;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import parameters.ArgumentsHolder;

import reflect.FunctionReference;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import serialdata.EncodedLayoutData;

import kotlinx.serialization.SerializationException;

import kotlin.Unit;

public final class ConfigDecoder extends FunctionReference implements Function1 {
    public ConfigDecoder(Object obj) {
        // Describes itself as the one-argument decodeFromString of EncodedLayoutData.Companion
        // with obj as receiver. invoke decodes through Json directly and uses the receiver only in
        // the log message.
        super(1, obj, EncodedLayoutData.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNull(str, "p0");
        EncodedLayoutData.Companion companion = (EncodedLayoutData.Companion) this.receiver;
        BindingResolver resolver = ServiceLocator.getResolver();
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The Json is looked up on every call with no parameters, so each decode uses whatever
        // instance the resolver binds at that moment.
        Json json = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit, new ArgumentsHolder(Arrays.copyOf(args, 0))));
        Object decoded;
        try {
            decoded = json.decodeFromString(DependencyResolver.serializerFor(json.getSerializersModule(), Reflection.typeOf(AssetsConfiguration.class)), str);
        } catch (SerializationException e) {
            LogWriter.log(ServiceLocator.getResolver().getLogger(), LogFormatter.buildMessage(companion, StringBuilders.of("String decoding of "), " went wrong: ", e), null,
                    null, new Object[0], 6);
            throw e;
        }
        return (AssetsConfiguration) decoded;
    }
}
