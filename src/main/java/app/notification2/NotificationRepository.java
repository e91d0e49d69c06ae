/*
 * Persists two notification values for an installation, a Registration and a String token, each
 * through a StoredValueDelegate built from a reader factory and a writer factory. Callers reach
 * them through getRegistration and getToken, which pass the matching entry of the static
 * properties array to the delegate's getValue.
 */
package app.notification2;

import app.localstorage.BaseScope;
import app.localstorage.InstallationStore;
import app.localstorage.ReflectionHelpers;
import app.localstorage.StoredValue;
import app.localstorage.StoredValueDelegate;
import com.allevan.core.notification.repository.Registration;
import kotlin.reflect.KProperty;

public final class NotificationRepository extends BaseScope {

    /**
     * Index 0 describes lastRegistration and index 1 describes currentPushToken; getRegistration
     * and getToken depend on this order.
     */
    public static final KProperty<Object>[] properties;

    public final StoredValueDelegate registrationProperty;

    public final StoredValueDelegate tokenProperty;

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[2];
        kPropertyArr[0] = ReflectionHelpers.reflectProperty(NotificationRepository.class, "lastRegistration",
                "getLastRegistration()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        kPropertyArr[1] = ReflectionHelpers.reflectProperty(NotificationRepository.class, "currentPushToken",
                "getCurrentPushToken()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0);
        properties = kPropertyArr;
    }

    public NotificationRepository(InstallationStore installationStore) {
        super("notificationRepository", installationStore);
        // Reads go through a RegistrationProvider with a null fallback, and writes go through the
        // RegistrationWriter that TokenFactory builds.
        this.registrationProperty = new StoredValueDelegate<>(null, new RegistrationFactory(SelectSecondFn.instance, null), TokenFactory.instance);
        // Reads go through a TokenProvider that has the new String as its fallback, and writes go
        // through the TokenWriter that TokenReaderFactory builds.
        this.tokenProperty = new StoredValueDelegate<>(null, new TokenProviderFactory(SelectSecondFn2.instance, new String()), TokenReaderFactory.instance);
    }

    public final StoredValue<Registration> getRegistration() {
        StoredValueDelegate storedValueDelegate = this.registrationProperty;
        KProperty<Object> kProperty = properties[0];
        return storedValueDelegate.getValue(this, kProperty);
    }

    public final StoredValue<String> getToken() {
        return this.tokenProperty.getValue(this, properties[1]);
    }
}
