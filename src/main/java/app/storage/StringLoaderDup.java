/*
 * Reads one key's stored JSON text, decodes it as a String and picks the default when the key is
 * empty. A LocalStorageUrlSubstitutor, the default and the picked value then go to a
 * three-argument resolver whose result is returned. Decoding errors are logged as warnings and
 * rethrown.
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

public final class StringLoaderDup extends Lambda implements Function0 {
    public final StorageKey key;
    public final StorageBackend storage;
    /**
     * Receives (substitutor, default, picked value); whatever it returns is the loader's result.
     */
    public final Function3 resolver;
    public final Object defaultValue;

    public StringLoaderDup(StorageKey key, StorageBackend storage, Function3 resolver, Object defaultValue) {
        super(0);
        this.key = key;
        this.storage = storage;
        this.resolver = resolver;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        Object dteHappens;
        // The "@" key is substituted under the name "project"
        String s1 = Intrinsics.areEqual(this.key.name(), "@") ? "project" : this.key.name();
        LocalStorageUrlSubstitutor UrlSubstitutor = new LocalStorageUrlSubstitutor(s1, this.storage);
        Object inCaseNotLoaded = this.defaultValue;
        // Null when the key has no entry, in which case the default is picked without decoding.
        String level = this.storage.get(this.key);
        if (level != null) {
            EncodedLayoutData.Companion stateChartUtil = EncodedLayoutData.Companion;
            // Resolved from ServiceLocator on each call with the Unit qualifier and no arguments.
            StringFormat goober = (Json) DependencyResolver.resolve(ServiceLocator.resolver().binding(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
            try {
                // Example: stored text "en" with its quotes decodes to en and is picked over the
                // default.
                dteHappens = goober.decodeFromString(DependencyResolver.serializer(goober.getSerializersModule(), Reflection.typeOf(String.class)), level);
                if (dteHappens == null) {
                    dteHappens = inCaseNotLoaded;
                }
            } catch (SerializationException exception) {
                // The warning combines the fixed texts, the EncodedLayoutData companion and the
                // exception; rethrowing means no result is returned and the resolver does not run.
                FeatureUtils.logWarn$default(ServiceLocator.resolver().logger(), LogFormatter.format(stateChartUtil, StringBuilders.of("String decoding of "), " went wrong: ", exception), null, null, new Object[0], 6);
                throw exception;
            }
        } else {
            dteHappens = inCaseNotLoaded;
        }
        // The resolver gets the default even when a stored value was picked.
        return this.resolver.invoke(UrlSubstitutor, inCaseNotLoaded, dteHappens);
    }
}
