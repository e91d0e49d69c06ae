package app.localstorage;

import android.content.SharedPreferences;

public final class SharedPreferencesStorage implements StorageBackend {
    public final SharedPreferences prefs;

    public SharedPreferencesStorage(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override
    public boolean contains(PropertyOwnerKey propertyOwnerKey) {
        // Checks the raw key string against the preferences.
        return this.prefs.contains(propertyOwnerKey.value);
    }

    @Override
    public String get(PropertyOwnerKey propertyOwnerKey) {
        t.e_2.j(propertyOwnerKey, "key");
        return this.prefs.getString(propertyOwnerKey.value, null);
    }

    /**
     * The string "null" removes the key, so a stored JSON null reads back as absent. apply()
     * updates the in-memory preferences at once and writes to disk in the background.
     */
    @Override
    public void put(PropertyOwnerKey propertyOwnerKey, String str) {
        t.e_2.j(propertyOwnerKey, "key");
        t.e_2.j(str, "json");
        SharedPreferences.Editor edit = this.prefs.edit();
        t.e_2.i(edit, "editor");
        if (t.e_2.b(str, "null")) {
            edit.remove(propertyOwnerKey.value);
        } else {
            edit.putString(propertyOwnerKey.value, str);
        }
        edit.apply();
    }
}
