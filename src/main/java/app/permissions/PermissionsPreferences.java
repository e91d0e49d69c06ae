/*
 * Declares the "permissions" storage scope and its single stored value, the set of permissions
 * already asked for. The value comes from a StoredValueDelegate that gets two factories. The
 * reader factory builds an AskedPermissionsProperty with an empty-set default, and the writer
 * factory builds an AskedPermissionsSetter.
 */
package app.permissions;

import collections.EmptySet;

import java.util.Set;

import app.localstorage.BaseScope;
import app.localstorage.LorroRenModule;
import app.localstorage.ReflectionHelpers;
import app.localstorage.StoredValue;
import app.localstorage.StoredValueDelegate;

import kotlin.reflect.KProperty;

public final class PermissionsPreferences extends BaseScope {
    /**
     * Holds the property reference passed to the delegate's getValue; index 0 is askedPermissions.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{(KProperty) ReflectionHelpers.propertyReference(PermissionsPreferences.class, "askedPermissions", "getAskedPermissions()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};

    public final StoredValueDelegate<Set<String>> askedPermissionsDelegate;

    public PermissionsPreferences(LorroRenModule module) {
        super("permissions", module);
        this.askedPermissionsDelegate = new StoredValueDelegate<>(null, new PermissionsPropertyFactory(PermissionsMergeKeepNew.INSTANCE, EmptySet.INSTANCE), PermissionsContainerFactory.INSTANCE);
    }

    /** The asked permissions, under the name ConcretePermissionManager reads them by. */
    public final StoredValue<Set<String>> getPermissions() {
        return getAskedPermissions();
    }

    public final StoredValue<Set<String>> getAskedPermissions() {
        // Each call goes through the delegate, with this scope as the owner.
        return (StoredValue) this.askedPermissionsDelegate.getValue(this, $$delegatedProperties[0]);
    }
}
