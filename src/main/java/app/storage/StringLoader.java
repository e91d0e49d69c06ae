/*
 * Loads a String stored as JSON under one key and falls back to the default when the key is empty.
 * It then hands a LocalStorageUrlSubstitutor, the default and the chosen value to a three-argument
 * resolver and returns that resolver's result. Json comes from ServiceLocator's resolver on every
 * call, and an undecodable entry is logged as a warning and rethrown.
 */
package app.storage;

import androidx.activity.StringBuilders;

import app.layout.EncodedLayoutData;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.StorageBackend;
import app.localstorage.StorageKey;
import app.registry.ArgumentsHolder;
import app.util.DependencyResolver;
import app.util.Logging;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

public final class StringLoader extends Lambda implements Function0 {
    public final StorageKey key;
    public final StorageBackend storage;
    /**
     * Receives (substitutor, default, chosen value) at the end of invoke, and its return value is
     * passed straight back.
     */
    public final Function3 resolver;
    public final Object defaultValue;

    public StringLoader(StorageKey key, StorageBackend storage, Function3 resolver, Object defaultValue) {
        super(0);
        this.key = key;
        this.storage = storage;
        this.resolver = resolver;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        Object problemType;
        // The "@" key is substituted under the name "project"
        String keySubstituted = Intrinsics.areEqual(this.key.name(), "@") ? "project" : this.key.name();
        LocalStorageUrlSubstitutor substitutor = new LocalStorageUrlSubstitutor(keySubstituted, this.storage);
        Object defaultVal = this.defaultValue;
        // Holds the raw JSON text that is still to be decoded; null means the key has no entry.
        String decoded = this.storage.get(this.key);
        if (decoded != null) {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            // Looked up anew on each invoke with the Unit qualifier and an empty argument list.
            StringFormat decoder = (Json) DependencyResolver.resolve(ServiceLocator.resolver().binding(
                    Reflection.getOrCreateKotlinClass(Json.class),
                    Unit.INSTANCE,
                    new ArgumentsHolder(new Object[0])
            ));
            try {
                // Decodes with a String serializer; for example, the stored text "dark", including
                // its JSON quotes, yields dark, which becomes the chosen value.
                problemType = decoder.decodeFromString(DependencyResolver.serializer(decoder.getSerializersModule(), Reflection.typeOf(String.class)), decoded);
                if (problemType == null) {
                    problemType = defaultVal;
                }
            } catch (SerializationException ex) {
                // The warning is built from the fixed texts, the EncodedLayoutData companion and
                // the exception, and it goes to ServiceLocator's logger before the exception is
                // rethrown.
                Logging.warn(
                        ServiceLocator.resolver().logger(),
                        LogFormatter.format(companion, StringBuilders.of("String decoding of "), " went wrong: ", ex),
                        null,
                        null,
                        new Object[0],
                        6
                );
                throw ex;
            }
        } else {
            // Without a stored entry, the default serves both as the fallback argument and as the
            // chosen value.
            problemType = defaultVal;
        }
        // The resolver receives the default separately even when a stored value was chosen.
        return this.resolver.invoke(substitutor, defaultVal, problemType);
    }
}
