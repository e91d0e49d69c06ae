/*
 * Function object that decodes a JSON string into a CoreConfiguration, and CoreRecipe uses it as
 * its decoder. Each call fetches the shared Json instance from ServiceLocator and decodes with the
 * serializer for CoreConfiguration. On a SerializationException it logs a message built from the
 * bound EncodedLayoutData.Companion receiver, then rethrows.
 */
package app.core;

import androidx.activity.c_2;

import app.util.DependencyResolver;
import app.util.LogFormatter;
import app.util.LogUtils;
import app.util.ServiceLocator;

import com.allevan.core.recipe.CoreConfiguration;

import data.EncodedLayoutData;

import kotlin.jvm.functions.Function1;

import internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import parameters.ArgumentsHolder;

import resolution.BindingResolver;

import kotlinx.serialization.SerializationException;

public final class CoreConfigDecoder extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p1) {
        // A null argument throws here, before any lookup is made.
        Intrinsics.checkNotNullParameter(p1, "p0");
        String text = (String) p1;
        EncodedLayoutData.Companion companion = (EncodedLayoutData.Companion) this.receiver;
        BindingResolver resolver = ServiceLocator.locate();
        Object[] args = new Object[0];
        Unit qualifier = Unit.INSTANCE;
        // Json is resolved again on each invocation, with empty arguments and the Unit qualifier.
        Json json = (Json) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new ArgumentsHolder(Arrays.copyOf(args, 0))));
        Object decoded;
        try {
            decoded = json.decodeFromString(DependencyResolver.serializer(json.getSerializersModule(), Reflection.typeOf(CoreConfiguration.class)), text);
        } catch (SerializationException exception) {
            LogUtils.logError(ServiceLocator.locate().logger(), LogFormatter.describeFailure(companion, c_2.a("String decoding of "), " went wrong: ", exception),
                    null, null, new Object[0], 6);
            // Rethrown after logging, so the caller still sees the failure.
            throw exception;
        }
        return (CoreConfiguration) decoded;
    }

    public CoreConfigDecoder(Object receiver) {
        // Declares arity 1 and binds the receiver, which invoke uses only in the log message.
        super(1, receiver, EncodedLayoutData.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
    }
}
