/*
 * Stores a new asked-permissions value for one key. It resolves a string format and passes that
 * format, the value, and the element and collection classes for a Set of String to
 * LocalStorageHelper.writeValue, together with the backend and the key.
 * PermissionsContainerFactory creates one setter per key.
 */
package app.permissions;

import kotlinx.serialization.modules.SerializersModule;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;
import java.util.Set;

import kotlinx.serialization.json.Json;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import app.localstorage.LocalStorageHelper;
import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

import parameters.ArgumentsHolder;

import kotlin.reflect.KTypeProjection;

import kotlinx.serialization.StringFormat;

import app.util.DependencyResolver;
import app.util.ServiceLocator;

public final class AskedPermissionsSetter extends Lambda implements Function1 {
    public final StorageBackend container;
    public final PropertyOwnerKey key;

    public AskedPermissionsSetter(StorageBackend container, PropertyOwnerKey key) {
        super(1);
        this.container = container;
        this.key = key;
    }

    @Override
    public Object invoke(Object value) {
        // The format comes from the Json binding under the "localStorage" qualifier and is
        // resolved again on every write.
        StringFormat format = (StringFormat) DependencyResolver.unwrap(ServiceLocator.resolver().resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        SerializersModule module = format.getSerializersModule();
        LocalStorageHelper.writeValue(String.class, KTypeProjection.Companion, Set.class, module, format, value, this.container, this.key);
        return Unit.INSTANCE;
    }
}
