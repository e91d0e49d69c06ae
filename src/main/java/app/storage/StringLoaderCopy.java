/*
 * Turns the JSON text stored under one key into a String, or uses the default when nothing is
 * stored, and passes a LocalStorageUrlSubstitutor, the default and the chosen value to a
 * three-argument resolver. Invoke returns the resolver's result. The Json format is resolved from
 * ServiceLocator each time, and a SerializationException is reported through FeatureUtils and then
 * rethrown to the caller.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

public final class StringLoaderCopy extends Lambda implements Function0 {
    public final StorageKey key;
    public final StorageBackend storage;
    /**
     * Invoked once per load with (substitutor, default, chosen value).
     */
    public final Function3 resolver;
    public final Object defaultValue;

    public StringLoaderCopy(StorageKey key, StorageBackend storage, Function3 resolver, Object defaultValue) {
        super(0);
        this.key = key;
        this.storage = storage;
        this.resolver = resolver;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        Object thisTypeIsTheResultedBySerdeletObj;
        String layoutVarargUses;
        // Example: a key named theme keeps the name theme for the substitutor.
        String keyName = this.key.name();
        String userFlows = "@";
        // The "@" key is substituted under the name "project"
        if (Intrinsics.areEqual(keyName, userFlows)) {
            layoutVarargUses = "project";
        } else {
            String keyName2 = this.key.name();
            layoutVarargUses = keyName2;
        }
        StorageBackend storageBackend = this.storage;
        // The substitutor is bound to the same backend that is read a few lines below.
        LocalStorageUrlSubstitutor substitutor = new LocalStorageUrlSubstitutor(layoutVarargUses, storageBackend);
        Object uhOh = this.defaultValue;
        StorageBackend backend = this.storage;
        // Raw stored JSON text; a null means no entry exists, and decoding is skipped.
        String topLevelAttribute = backend.get(this.key);
        if (topLevelAttribute != null) {
            EncodedLayoutData.Companion companionCounts = EncodedLayoutData.Companion;
            // A fresh lookup of the Json binding with the Unit qualifier and no arguments happens
            // on each invoke.
            StringFormat decoder = (Json) DependencyResolver.resolve(ServiceLocator.resolver().binding(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
            try {
                // For example, stored text "light" with its quotes decodes to light, which
                // replaces the default as the chosen value.
                thisTypeIsTheResultedBySerdeletObj = decoder.decodeFromString(DependencyResolver.serializer(decoder.getSerializersModule(), Reflection.typeOf(String.class)), topLevelAttribute);
                if (thisTypeIsTheResultedBySerdeletObj == null) {
                    thisTypeIsTheResultedBySerdeletObj = uhOh;
                }
            } catch (SerializationException exception) {
                // Logs through ServiceLocator's logger with a message built from the fixed texts,
                // the EncodedLayoutData companion and the exception, then rethrows, so the
                // resolver below is skipped.
                FeatureUtils.logWarn$default(ServiceLocator.resolver().logger(), LogFormatter.format(companionCounts, StringBuilders.of("String decoding of "), " went wrong: ", exception), null, null, new Object[0], 6);
                throw exception;
            }

        } else {
            // An absent entry makes the default both the fallback and the chosen value.
            thisTypeIsTheResultedBySerdeletObj = uhOh;
        }
        // The default is passed alongside the chosen value even when they differ.
        return this.resolver.invoke(substitutor, uhOh, thisTypeIsTheResultedBySerdeletObj);
    }
}
