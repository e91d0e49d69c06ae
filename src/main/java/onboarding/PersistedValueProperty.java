/*
 * Reads one stored value for an owner key. The backend's encoded string is decoded as a set of
 * strings with the Json format, or the default is used when nothing is stored. The result then
 * goes through the merge function together with a storage wrapper named after the owner;
 * PropertyFactory creates one reader per key and backend.
 */
package onboarding;

import com.allevan.toolkit.di.resolver.Resolver;

import app.layout.EncodedLayoutData;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;
import app.registration.ArgumentsHolder;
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
import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

import java.util.Arrays;
import java.util.Set;

public final class PersistedValueProperty extends Lambda implements Function0 {
    public final PropertyOwnerKey key;
    public final StorageBackend container;
    /**
     * Receives the storage wrapper, the default and the read value; ValueMerger returns the read
     * value.
     */
    public final Function3 merge;
    public final Object defaultValue;

    public PersistedValueProperty(PropertyOwnerKey key, StorageBackend container, Function3 merge, Object defaultValue) {
        super(0);
        this.key = key;
        this.container = container;
        this.merge = merge;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invoke() {
        // an owner named "@" stands for the project scope
        String scopeName = Intrinsics.areEqual(key.getName(), "@") ? "project" : key.getName();
        // A new wrapper per read, built over the same backend the value comes from.
        LocalStorageUrlSubstitutor storage = new LocalStorageUrlSubstitutor(scopeName, container);
        Function3 merge = this.merge;
        Object defaultValue = this.defaultValue;
        String encoded = container.read(key);
        Object value;
        if (encoded != null) {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            Resolver resolver = ServiceLocator.getResolver();
            Object[] args = new Object[0];
            Unit unit = Unit.INSTANCE;
            // Resolved with Unit and no arguments, unlike the writer's lookup under
            // "localStorage".
            StringFormat format = (Json) DependencyResolver.resolve(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit, new ArgumentsHolder(Arrays.copyOf(args, 0))));
            try {
                value = format.decodeFromString(DependencyResolver.serializer(format.getSerializersModule(), Reflection.typeOf(Set.class, KTypeProjection.Companion.invariant(Reflection.typeOf(String.class)))), encoded);
            } catch (SerializationException exception) {
                FeatureUtils.logErrorWithDefaults(ServiceLocator.getResolver().getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("String decoding of "), " went wrong: ", exception),
                        null, null, new Object[0], 6);
                // Logs and rethrows, so bad stored data fails the read instead of falling back to
                // the default.
                throw exception;
            }
            // A decoded null also falls back to the default, the empty set when PropertyFactory
            // built this reader.
            if (value == null) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        // The unchanged default is passed along with the chosen value; with ValueMerger, nothing
        // stored gives the empty set and a stored set of ids gives those ids.
        return merge.invoke(storage, defaultValue, value);
    }
}
