/*
 * StorageBackend over an Android SharedPreferences, storing each value as a string under the key's
 * value. StorageBinder wraps it around the preferences it assembles.
 */
package app.localstorage;

import android.content.SharedPreferences;

public final class SharedPreferencesStorage implements StorageBackend {
    public final SharedPreferences prefs;

    public SharedPreferencesStorage(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override
    public boolean contains(PropertyOwnerKey propertyOwnerKey) {
        // Asks the preferences directly, so a key holding a non-string value still counts as
        // present.
        return this.prefs.contains(propertyOwnerKey.value);
    }

    @Override
    public String get(PropertyOwnerKey propertyOwnerKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        return this.prefs.getString(propertyOwnerKey.value, null);
    }

    @Override
    public void put(PropertyOwnerKey propertyOwnerKey, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(propertyOwnerKey, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "json");
        SharedPreferences.Editor edit = this.prefs.edit();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // As in InMemoryStorage, the JSON literal "null" removes the key rather than being stored.
        if (kotlin.jvm.internal.Intrinsics.areEqual(str, "null")) {
            edit.remove(propertyOwnerKey.value);
        } else {
            edit.putString(propertyOwnerKey.value, str);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the value.
        edit.apply();
    }
}
