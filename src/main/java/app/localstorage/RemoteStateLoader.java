/*
 * Loads the list of remote-state entries stored under one key and passes it through a merge
 * function. Each call derives a project name from the key and builds a LocalStorageUrlSubstitutor
 * over the same backend. It then decodes the stored text as List<RemoteStateEntry>. When nothing
 * is stored, or decoding yields null, the fallback object is used instead. The merge function
 * receives the substitutor, the fallback and the loaded value, and invoke returns its result.
 */
package app.localstorage;

import app.data.EncodedLayoutData;
import app.inject.BindingResolver;
import app.inject.parameter.ArgumentsHolder;
import app.util.DependencyResolver;
import app.util.Logging;
import app.util.LogFormatter;
import app.util.ServiceLocator;
import com.allevan.core.remotestate.RemoteStateEntry;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.SerializationException;

public final class RemoteStateLoader extends Lambda implements Function0<Object> {

    public final StorageKey containerProperty;

    public final StorageBackend container;

    public final Function3 defaultValue;

    public final Object projectStorage;

    @Override
    public final Object invoke() {
        String name;
        // The "@" key name stands for the project storage.
        if (Intrinsics.areEqual(containerProperty.name(), "@")) {
            name = "project";
        } else {
            StorageKey remoteStateQueue = containerProperty;
            name = remoteStateQueue.name();
        }
        // A new substitutor is built on every call, scoped to the derived name and sharing the
        // loader's backend.
        final LocalStorageUrlSubstitutor localStorageUrlSubstitutor = new LocalStorageUrlSubstitutor(name, container);
        // The field named defaultValue holds the merge function and the field named projectStorage
        // holds the fallback, exactly as the constructor assigns them.
        final Function3 merge = defaultValue;
        final Object defaultValue = projectStorage;
        final String key = container.get(containerProperty);
        Object value;
        if (key != null) {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver bindingResolver = ServiceLocator.current();
            Object[] arguments = new Object[0];
            Unit unit = Unit.INSTANCE;
            kotlinx.serialization.StringFormat serializerProvider = (kotlinx.serialization.json.Json) DependencyResolver.resolve(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
            try {
                // A decoding failure is logged and rethrown, so malformed stored text makes invoke
                // throw instead of returning the fallback.
                value = serializerProvider.decodeFromString(DependencyResolver.parameterized(serializerProvider.getSerializersModule(), Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(RemoteStateEntry.class)))), key);
            } catch (SerializationException e) {
                Logging.warn(ServiceLocator.current().logger(), LogFormatter.format(companion, androidx.activity.c_2.a("String decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
                throw e;
            }
            if (value == null) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        // With RemoteStateValueSelector as merge, this returns value unchanged, for example the
        // empty-list fallback when the key has nothing stored.
        return merge.invoke(localStorageUrlSubstitutor, defaultValue, value);
    }

    public RemoteStateLoader(StorageKey property, StorageBackend storage, Function3 merge, Object fallback) {
        super(0);
        this.containerProperty = property;
        this.container = storage;
        this.defaultValue = merge;
        this.projectStorage = fallback;
    }
}
