/*
 * Loads the inbox's persisted notifications when invoked. It fetches the raw string for its key
 * from the backend, decodes it as a JSON set of notifications with a Json format resolved through
 * the service locator, and falls back to the default when nothing is stored. The decoded or
 * default set then goes through the merger together with a substitutor built for the key. Decoding
 * errors are logged and rethrown, so a corrupt entry fails the read instead of yielding the
 * default.
 */
package inbox;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.lorroren.inbox.Notifications;

import kotlin.Unit;

import java.util.Arrays;
import java.util.Set;

import binding.ArgumentsHolder;

import resolver.BindingResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import kotlin.reflect.KTypeProjection;

import layout.EncodedLayoutData;

public final class OfflineItemsLoader extends Lambda implements Function0 {
    public final PropertyOwnerKey $key;
    public final StorageBackend $this_get;
    public final Function3 $merger;
    public final Object $defaultValue;

    public OfflineItemsLoader(PropertyOwnerKey $key2, StorageBackend $this_get2, Function3 $merger2, Object $defaultValue2) {
        super(0);
        this.$key = $key2;
        this.$this_get = $this_get2;
        this.$merger = $merger2;
        this.$defaultValue = $defaultValue2;
    }

    @Override
    public final Object invoke() {
        Object set;
        String $this$getOrNull$iv;
        String key2 = this.$key.getKey();
        // The key "@" is mapped to "project" only for the substitutor; the backend lookup below
        // still uses the original key object.
        if (Intrinsics.areEqual(key2, "@")) {
            $this$getOrNull$iv = "project";
        } else {
            $this$getOrNull$iv = key2;
        }
        LocalStorageUrlSubstitutor substitutor = new LocalStorageUrlSubstitutor($this$getOrNull$iv, this.$this_get);
        Function3 merger$iv = this.$merger;
        Object default$iv = this.$defaultValue;
        // A null string means nothing is stored under this key, which selects the default; loaders
        // from OfflineItemsFactory use an empty set there.
        String string$iv$iv = this.$this_get.get(this.$key);
        if (string$iv$iv != null) {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver resolver$iv$iv = ServiceLocator.getResolver();
            Object[] arguments$iv = new Object[0];
            Unit payload$iv = Unit.INSTANCE;
            // The Json format is resolved with Unit as the binding qualifier, while
            // OfflineItemsSaver asks for the "localStorage" qualifier.
            StringFormat format$iv = (Json) DependencyResolver.resolve(resolver$iv$iv.findBinding(Reflection.getOrCreateKotlinClass(Json.class), payload$iv, new ArgumentsHolder(Arrays.copyOf(arguments$iv, 0))));
            try {
                // kotlinx.serialization encodes a Set as a JSON array, so the stored text must be
                // an array of notification objects to decode.
                set = format$iv.decodeFromString(DependencyResolver.serializer(format$iv.getSerializersModule(), Reflection.typeOf(Set.class, KTypeProjection.Companion.invariant(Reflection.typeOf(Notifications.Notification.class)))), string$iv$iv);
            } catch (SerializationException exception) {
                // The error is logged and then rethrown, so the caller receives the
                // SerializationException rather than the default set.
                FeatureUtils.logError(ServiceLocator.getResolver().getLogger(), LogFormatter.format(companion, androidx.activity.c_2.a("String decoding of "), " went wrong: ", exception), null, null, new Object[0], 6);
                throw exception;
            }
            // A decoded null also falls back to the default.
            if (set == null) {
                set = default$iv;
            }
        } else {
            set = default$iv;
        }
        // The merger gets the substitutor, the default and the loaded set in that order; with
        // OfflineItemsMerger the result is the loaded set itself.
        return merger$iv.invoke(substitutor, default$iv, set);
    }
}
