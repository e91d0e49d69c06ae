/*
 * Reads the stored messages list for one key and passes it through a merge function. The string
 * from the storage backend is decoded as a List of RemoteStateEntry, with an invariant element
 * projection. If nothing is stored or decoding gives null, the default is used;
 * MessagesGetterFactory sets that default to an empty list. The merge's return value, given a
 * substitutor for the key's owner, the default and the list, is the result.
 */
package app.remotestate;

import com.allevan.core.remotestate.RemoteStateEntry;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import app.util.DependencyResolver;
import app.util.LogFormatter;
import util.LogUtils;
import app.util.ServiceLocator;

import java.util.List;

import kotlin.Unit;

import registration.ArgumentsHolder;

import binding.BindingResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KTypeProjection;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import layout.EncodedLayoutData;

public final class MessagesGetter extends Lambda implements Function0 {
    public final Object $defaultValue;
    public final StorageBackend $container;
    public final PropertyOwnerKey $key;
    /**
     * Called as (substitutor, default, value); invoke returns exactly what it gives back.
     */
    public final Function3 $merge;

    public MessagesGetter(PropertyOwnerKey propertyOwnerKey, StorageBackend storageBackend, Function3 function3, Object obj) {
        super(0);
        this.$key = propertyOwnerKey;
        this.$container = storageBackend;
        this.$merge = function3;
        this.$defaultValue = obj;
    }

    @Override
    public final Object invoke() {
        String str;
        // "@" stands for the project itself.
        if (Intrinsics.areEqual(this.$key.getOwner(), "@")) {
            str = "project";
        } else {
            str = this.$key.getOwner();
        }
        // Made on every call, because the merge always expects it first, stored value or not.
        LocalStorageUrlSubstitutor localStorageUrlSubstitutor = new LocalStorageUrlSubstitutor(str, this.$container);
        Function3 function3 = this.$merge;
        Object obj = this.$defaultValue;
        // A null string means the key has never been written, which skips the decoder.
        String str2 = this.$container.get(this.$key);
        Object decoded;
        if (str2 != null) {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver bindingResolver = ServiceLocator.getResolver();
            // The Json format is resolved under the Unit qualifier each time stored text is found,
            // not cached in the getter.
            StringFormat stringFormat = (Json) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
            try {
                // The serializer targets List<RemoteStateEntry>, looked up through the format's
                // serializers module.
                decoded = stringFormat.decodeFromString(DependencyResolver.serializer(stringFormat.getSerializersModule(), Reflection.typeOf(List.class, KTypeProjection.Companion.invariant(Reflection.typeOf(RemoteStateEntry.class)))), str2);
            } catch (SerializationException e) {
                LogUtils.log(ServiceLocator.getResolver().getLogger(), LogFormatter.formatFailure(companion, androidx.activity.c_2.a("String decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
                // The exception is logged and then rethrown, so bad stored text fails the read
                // instead of reading as empty.
                throw e;
            }
            // A null decode result also falls back to the default.
            if (decoded == null) {
                decoded = obj;
            }
        } else {
            decoded = obj;
        }
        // Example: with nothing stored and default E, the merge receives (substitutor, E, E).
        return function3.invoke(localStorageUrlSubstitutor, obj, decoded);
    }
}
