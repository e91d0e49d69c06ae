/*
 * A function reference, labelled as EncodedLayoutData.Companion.decodeFromString, that parses a
 * JSON string into a ServicesConfiguration. invoke takes the Json instance from the global
 * resolver, builds a serializer for ServicesConfiguration from that instance's serializers module,
 * and decodes the text. ServicesContentRecipe supplies it as its loader's decoder.
 */
package app.services;

import com.allevan.core.services.manager.ServicesConfiguration;

import androidx.activity.c_2;

import app.util.DependencyResolver;
import app.util.Logs;
import app.util.MessageBuilder;
import app.util.ServiceLocator;

import bindings.ArgumentsHolder;

import data.EncodedLayoutData;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import jvminternal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import resolving.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

import kotlin.Unit;

public final class ConfigurationDecoder extends FunctionReference implements Function1 {

    public ConfigurationDecoder(Object o) {
        super(1, o, EncodedLayoutData.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
    }

    public final ServicesConfiguration invoke(String p1) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        EncodedLayoutData.Companion companion = (EncodedLayoutData.Companion) this.receiver;
        BindingResolver resolver = ServiceLocator.getResolver();
        Json json = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            // The target type comes from Reflection.typeOf, so the serializer is looked up at
            // runtime in the serializers module of the resolved Json.
            decoded = json.decodeFromString(DependencyResolver.serializer(json.getSerializersModule(), Reflection.typeOf(ServicesConfiguration.class)), p1);
        } catch (SerializationException e) {
            Logs.error(ServiceLocator.getResolver().getLogger(), MessageBuilder.build(companion, c_2.a("String decoding of "), " went wrong: ", e),
                    null, null, new Object[0], 6);
            throw e;
        }
        return (ServicesConfiguration) decoded;
    }

    @Override
    public Object invoke(Object text) {
        return this.invoke((String) text);
    }

}
