/*
 * Writes a custom remote state value for one key. It resolves a Json format, encodes the value as
 * CustomRemoteState, and puts the resulting string into the storage backend under the key,
 * replacing what was there. CustomGetter reads the same key back.
 */
package app.remotestate;

import com.allevan.core.remotestate.models.CustomRemoteState;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import app.util.DependencyResolver;
import app.util.ServiceLocator;

import kotlin.Unit;

import registration.ArgumentsHolder;

import binding.BindingResolver;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.StringFormat;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

public final class CustomSetter extends Lambda implements Function1 {
    public final StorageBackend $container;
    public final PropertyOwnerKey $key;

    public CustomSetter(StorageBackend storageBackend, PropertyOwnerKey propertyOwnerKey) {
        super(1);
        this.$container = storageBackend;
        this.$key = propertyOwnerKey;
    }

    @Override
    public final Object invoke(Object obj) {
        StorageBackend storageBackend = this.$container;
        PropertyOwnerKey propertyOwnerKey = this.$key;
        BindingResolver bindingResolver = ServiceLocator.getResolver();
        // Resolves the Json format bound under the "localStorage" qualifier, on every call.
        StringFormat stringFormat = (StringFormat) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(new Object[0])));
        // The encoding is evaluated before put is called, so if encoding throws, the stored string
        // stays unchanged. The whole value is replaced; there is no partial update.
        storageBackend.put(propertyOwnerKey, stringFormat.encodeToString(DependencyResolver.serializer(stringFormat.getSerializersModule(), Reflection.typeOf(CustomRemoteState.class)), obj));
        // Returns Unit so the lambda fits Function1; callers get no result.
        return Unit.INSTANCE;
    }
}
