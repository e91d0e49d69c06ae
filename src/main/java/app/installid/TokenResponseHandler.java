/*
 * Passes persisted installation entries on to a pending task: handle reports true once it has
 * fulfilled the task, and shouldRetry turns down every exception.
 */
package app.installid;

import com.google.firebase.installations.local.PersistedInstallationEntry;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TokenResponseHandler implements ResponseHandler {

    public final TaskCompletionSource<String> sink;

    public TokenResponseHandler(TaskCompletionSource<String> sink) {
        this.sink = sink;
    }

    @Override
    public boolean shouldRetry(Exception exception) {
        return false;
    }

    @Override
    public boolean handle(PersistedInstallationEntry response) {
        // Completes the sink with getFirebaseInstallationId() when isRegistered(), isUnregistered() or
        // isErrored() is true; otherwise the sink stays pending.
        if (response.isRegistered() || response.isUnregistered() || response.isErrored()) {
            // trySetResult does not throw when the task is already complete, so a later qualifying
            // entry is ignored and handle still returns true.
            sink.trySetResult(response.getFirebaseInstallationId());
            return true;
        }

        return false;
    }
}
