/*
 * Creates the reader for the asked-permissions value: given a key and a storage backend, it
 * returns an AskedPermissionsProperty that reads and decodes the stored set.
 */
package app.permissions;

import collections.EmptySet;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import jvm.Lambda;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;

public final class PermissionsPropertyFactory extends Lambda implements Function2 {

    // The arguments are not kept; the property always uses the keep-new merge and an empty default.
    public PermissionsPropertyFactory(Function3 merge, Object defaultValue) {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        PropertyOwnerKey propertyOwnerKey = (PropertyOwnerKey) o;
        StorageBackend storageBackend = (StorageBackend) o1;
        Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        Intrinsics.checkNotNullParameter(storageBackend, "container");
        // Every property gets PermissionsMergeKeepNew and the empty set, so reads yield the stored
        // set or, when none is stored, an empty one.
        return new AskedPermissionsProperty(propertyOwnerKey, storageBackend, PermissionsMergeKeepNew.INSTANCE, EmptySet.INSTANCE);
    }
}
