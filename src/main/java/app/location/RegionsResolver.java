/*
 * Reads the stored JSON for one property key and decodes it as a set of ints with a Json instance
 * from the service locator. It then hands the URL substitutor, the default and the decoded value
 * to the merge function. When the backend has no entry, or the decoded value is null, the default
 * stands in for the stored value. Decoding errors are logged and then rethrown.
 */
package app.location;

import androidx.activity.StringBuilders;

import app.arguments.ArgumentsHolder;
import app.binding.BindingResolver;
import app.data.EncodedLayoutData;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import java.util.Arrays;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

public final class RegionsResolver extends Lambda implements Function0 {
    public final PropertyOwnerKey propertyOwnerKey;
    public final StorageBackend storageBackend;
    public final Function3 typeStorage;
    public final Object object;

    public RegionsResolver(
        PropertyOwnerKey propertyOwnerKey,
        StorageBackend containerProvider,
        Function3 storageFactory,
        Object defaultString) {
        super(0);
        this.propertyOwnerKey = propertyOwnerKey;
        this.storageBackend = containerProvider;
        this.typeStorage = storageFactory;
        this.object = defaultString;
    }

    @Override
    public final Object invoke() {
        // The key name "@" becomes "project" for the substitutor, and any other name passes
        // through unchanged.
        String name = Intrinsics.areEqual(propertyOwnerKey.getName(), "@") ? "project" : propertyOwnerKey.getName();
        LocalStorageUrlSubstitutor urlSubstitutor = new LocalStorageUrlSubstitutor(name, storageBackend);
        Function3 storageHelper = typeStorage;
        Object object = this.object;
        String json = storageBackend.get(propertyOwnerKey);
        Object storedValue;
        if (json != null) {
            EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
            BindingResolver resolver = ServiceLocator.resolver();
            // The Json format is looked up with the Unit qualifier and no arguments on every read.
            StringFormat stringFormat = (Json) DependencyResolver.instantiate(resolver.getBinding(Reflection.getOrCreateKotlinClass(Json.class), (Object) Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            try {
                // The serializer is built for a set of ints, so a stored "[3, 7]" decodes to a set
                // holding 3 and 7.
                KSerializer serializer = DependencyResolver.serializer(stringFormat.getSerializersModule(), Reflection.typeOf(Set.class, KTypeProjection.Companion.invariant(Reflection.typeOf(int.class))));
                storedValue = stringFormat.decodeFromString(serializer, json);
            } catch (SerializationException e) {
                FeatureUtils.logError(ServiceLocator.resolver().getLogger(), LogFormatter.format(companion, StringBuilders.of("String decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
                // Rethrowing after logging means a corrupt entry fails the read instead of falling
                // back to the default.
                throw e;
            }
            if (storedValue == null) {
                storedValue = object;
            }
        } else {
            storedValue = object;
        }
        // With RegionsMerger as the merge function, this returns storedValue. For example, it
        // returns the empty default when the key has no stored JSON.
        return storageHelper.invoke(urlSubstitutor, object, storedValue);
    }

}
