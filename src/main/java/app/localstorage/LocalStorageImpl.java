/*
 * Implements StorageBackend by forwarding contains, get and put to one SharedPreferencesStorage.
 * The context, content, both binding factories, runtime and Json are only stored in public fields;
 * no method here reads them.
 */
package app.localstorage;

import android.content.Context;

import app.resolution.BindingFactory;
import app.runtime.AppRuntime;
import com.allevan.core.content.initialcontent.RunConfiguration;

import kotlinx.serialization.json.Json;

/**
 * The app's StorageBackend when a Context resolves: every value is kept in the encrypted
 * preferences that StorageBinder opens, so it outlives the process. It is made with the app's
 * context, content and runtime, which it keeps.
 */
public final class LocalStorageImpl implements StorageBackend {
    public final SharedPreferencesStorage preferences;
    public final Context context;
    public final RunConfiguration.Content content;
    public final BindingFactory appConfigProvider;
    public final BindingFactory contentRepository;
    public final AppRuntime appRuntime;
    public final Json json;

    /**
     * Stores each argument as given, with no null checks and no copying.
     */
    public LocalStorageImpl(SharedPreferencesStorage preferences, Context context, RunConfiguration.Content content,
            BindingFactory appConfigProvider, BindingFactory contentRepository, AppRuntime appRuntime, Json json) {
        this.preferences = preferences;
        this.context = context;
        this.content = content;
        this.appConfigProvider = appConfigProvider;
        this.contentRepository = contentRepository;
        this.appRuntime = appRuntime;
        this.json = json;
    }

    /**
     * Each method passes the key unchanged to preferences, so key encoding and the result for a
     * missing key are decided there.
     */
    @Override
    public boolean contains(PropertyOwnerKey propertyOwnerKey) {
        return this.preferences.contains(propertyOwnerKey);
    }

    @Override
    public String get(PropertyOwnerKey propertyOwnerKey) {
        return this.preferences.get(propertyOwnerKey);
    }

    @Override
    public void put(PropertyOwnerKey propertyOwnerKey, String str) {
        // Nothing here caches the value, so the next get asks preferences again.
        this.preferences.put(propertyOwnerKey, str);
    }
}
