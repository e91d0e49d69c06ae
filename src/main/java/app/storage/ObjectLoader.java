/*
 * Reads one storage key, decodes it with the Json format taken from ServiceLocator, and passes a
 * LocalStorageUrlSubstitutor, the default and the chosen value to a three-argument resolver,
 * returning whatever that resolver returns. A missing entry and a decoded null both select the
 * default. A decoding failure is logged and rethrown, and in that case the resolver never runs.
 */
package app.storage;

import androidx.activity.StringBuilders;

import app.layout.EncodedLayoutData;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.StorageBackend;
import app.localstorage.StorageKey;
import app.registry.ArgumentsHolder;
import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.pelvalia.localstorage.PelvaliaState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

/**
 * Lazily loads the value stored under one key and hands it, together with the default, to the
 * resolver. The value is read as a nullable PelvaliaState.
 */
public final class ObjectLoader extends Lambda implements Function0 {
    public final StorageKey key;
    public final StorageBackend storage;
    /**
     * Called last with (substitutor, default, chosen value); its result becomes the result of
     * invoke.
     */
    public final Function3 resolver;
    public final Object defaultValue;

    public ObjectLoader(StorageKey key, StorageBackend storage, Function3 resolver, Object defaultValue) {
        super(0);
        this.key = key;
        this.storage = storage;
        this.resolver = resolver;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        Object storedValue;
        // The "@" key is substituted under the name "project"
        String projectName = Intrinsics.areEqual(this.key.name(), "@") ? "project" : this.key.name();
        // The substitutor gets the same storage backend that the read below uses.
        LocalStorageUrlSubstitutor substitutor = new LocalStorageUrlSubstitutor(projectName, this.storage);
        Object defaultVal = this.defaultValue;
        // A null here means the key holds nothing, so decoding is skipped.
        String encodedString = this.storage.get(this.key);
        if (encodedString != null) {
            EncodedLayoutData.Companion companionComposeInvokes = EncodedLayoutData.Companion;
            // The Json format is looked up on every call, with the Unit qualifier and no
            // arguments, instead of being kept in a field.
            StringFormat finalProvider = (Json) DependencyResolver.resolve(ServiceLocator.resolver().binding(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
            try {
                // Decoding uses the nullable PelvaliaState serializer, so a stored JSON null yields
                // null and then falls back to the default.
                storedValue = finalProvider.decodeFromString(DependencyResolver.serializer(finalProvider.getSerializersModule(), Reflection.nullableTypeOf(PelvaliaState.class)), encodedString);
                // Example: stored text null decodes to null, and the default is used; stored text
                // for an object decodes to a PelvaliaState, which is used as is.
                if (storedValue == null) {
                    storedValue = defaultVal;
                }
            } catch (SerializationException exception) {
                FeatureUtils.logWarn$default(ServiceLocator.resolver().logger(), LogFormatter.format(companionComposeInvokes, StringBuilders.of("String decoding of "), " went wrong: ", exception), null, null, new Object[0], 6);
                // Rethrown after the warning, so invoke returns nothing for an undecodable entry
                // and the resolver is not called.
                throw exception;
            }

        } else {
            storedValue = defaultVal;
        }
        return this.resolver.invoke(substitutor, defaultVal, storedValue);
    }
}
