/*
 * Contract for a store that can be switched off, saves a record string, and fetches a record as a
 * Flow of SyncResult through a suspending call.
 */
package app.notification2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RegistrationStore {
    Object fetchRecord(String str, Continuation<? super Flow<? extends SyncResult>> continuation);

    boolean isEnabled();

    void storeRecord(String str);
}
