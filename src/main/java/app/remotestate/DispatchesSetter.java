/*
 * Writes a dispatches list for one key. It resolves the Json format bound as "localStorage" and
 * hands the List class, the RemoteStateEntry element class, the serializers module, the format,
 * the value, the backend and the key to LocalStorageHelper.writeValue. Encoding and storing both
 * happen inside that helper.
 */
package app.remotestate;

import com.allevan.core.remotestate.RemoteStateEntry;

import app.localstorage.LocalStorageHelper;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import app.util.DependencyResolver;
import app.util.ServiceLocator;

import kotlin.Unit;

import java.util.List;

import registration.ArgumentsHolder;

import binding.BindingResolver;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.StringFormat;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.json.Json;

public final class DispatchesSetter extends Lambda implements Function1 {
    public final StorageBackend $container;
    public final PropertyOwnerKey $key;

    public DispatchesSetter(StorageBackend storageBackend, PropertyOwnerKey propertyOwnerKey) {
        super(1);
        this.$container = storageBackend;
        this.$key = propertyOwnerKey;
    }

    @Override
    public final Object invoke(Object obj) {
        StorageBackend storageBackend = this.$container;
        PropertyOwnerKey propertyOwnerKey = this.$key;
        BindingResolver bindingResolver = ServiceLocator.getResolver();
        // The "localStorage" qualifier is used here, and the lookup is repeated on each call.
        StringFormat stringFormat = (StringFormat) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(new Object[0])));
        // The type is passed in pieces (element class, projection companion, container class)
        // instead of a prebuilt serializer, unlike CustomSetter.
        LocalStorageHelper.writeValue(RemoteStateEntry.class, KTypeProjection.Companion, List.class, stringFormat.getSerializersModule(), stringFormat, obj, storageBackend, propertyOwnerKey);
        // Returns Unit to fit Function1; the caller gets no success value.
        return Unit.INSTANCE;
    }
}
