/*
 * Keeps one boolean in a project's "featureSettings" storage scope through a stored-value delegate
 * whose reader and writer turn it to and from text. The reader returns true only for the stored
 * text "true"; anything else, including no entry at all, reads as false.
 */
package app.settings;

import app.localstorage.BaseScope;
import app.localstorage.ProjectScope;
import app.localstorage.ReflectionHelpers;
import app.localstorage.StoredValueDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * Local storage scope "featureSettings" of a project: whether the feature that is shown once
 * (FeatureInfoPresenter.showFeatureOnce) was shown, false while nothing is stored.
 */
public final class FeatureSettings extends BaseScope {
    /** Entry 0 is the scope's own property reference, entry 1 the once flag's; the flag's key is its name. */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            (KProperty) ReflectionHelpers.propertyReference(FeatureSettings.class, "featureSettings", "getFeatureSettings()Lapp/settings/FeatureSettings;", 0),
            (KProperty) ReflectionHelpers.propertyReference(FeatureSettings.class, "featureOnceFlags", "getFeatureOnceFlags()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};

    /**
     * Both lambdas get the key and the storage backend from the delegate. The writer stores
     * String.valueOf(shown), so true and false round-trip, and a null Boolean is stored as "null",
     * which reads back as false.
     */
    public final StoredValueDelegate<Boolean> featureOnceFlags = new StoredValueDelegate<>(null,
            (Function2<Object, Object, Function0<Boolean>>) (key, storage) ->
                    () -> "true".equals(((app.localstorage.StorageBackend) storage).get((app.localstorage.PropertyOwnerKey) key)),
            (Function2<Object, Object, Function1<Boolean, Unit>>) (key, storage) -> shown -> {
                ((app.localstorage.StorageBackend) storage).put((app.localstorage.PropertyOwnerKey) key, String.valueOf(shown));
                // Returns Unit because the Kotlin function type this lambda implements expects a
                // result.
                return Unit.INSTANCE;
            });

    public FeatureSettings(ProjectScope project) {
        super("featureSettings", project);
    }
}
