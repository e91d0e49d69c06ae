package app.installid;

import local.PersistedInstallationEntry;

import tasks.TaskCompletionSource;

public class TokenResponseHandler implements ResponseHandler {

    public final TaskCompletionSource<String> sink;

    public TokenResponseHandler(TaskCompletionSource<String> sink) {
        this.sink = sink;
    }

    @Override
    public boolean shouldRetry(Exception exception) {
        // Never asks for a retry, whatever the exception.
        return false;
    }

    @Override
    public boolean handle(PersistedInstallationEntry response) {
        // Completes the sink with c() when f() equals 3, or when j() or h() is true; otherwise the
        // sink stays pending.
        if (response.f() == 3 || response.j() || response.h()) {
            sink.b(response.c());
            return true;
        }

        return false;
    }
}
