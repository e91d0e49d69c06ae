/*
 * Contract for deciding whether an exception calls for a retry and for handling a persisted
 * installation entry.
 */
package app.installid;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface ResponseHandler {
    boolean shouldRetry(Exception exception);
    boolean handle(PersistedInstallationEntry response);
}
