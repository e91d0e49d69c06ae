/*
 * Creates the writer for the asked-permissions value: given a key and a storage backend, it
 * returns an AskedPermissionsSetter bound to them. PermissionsPreferences hands the shared
 * INSTANCE to its StoredValueDelegate.
 */
package app.permissions;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import jvm.Lambda;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

public final class PermissionsContainerFactory extends Lambda implements Function2 {
    public static final PermissionsContainerFactory INSTANCE = new PermissionsContainerFactory();

    public PermissionsContainerFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        PropertyOwnerKey propertyOwnerKey = (PropertyOwnerKey) o;
        StorageBackend storageBackend = (StorageBackend) o1;
        Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        Intrinsics.checkNotNullParameter(storageBackend, "container");
        // The setter takes the backend first and the key second, the reverse of this function's
        // arguments.
        return new AskedPermissionsSetter(storageBackend, propertyOwnerKey);
    }
}
