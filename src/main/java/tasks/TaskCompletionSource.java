package tasks;

/** Joins com.google.android.gms.tasks.TaskCompletionSource (b = trySetResult). */
public class TaskCompletionSource<T> extends com.google.android.gms.tasks.TaskCompletionSource<T> {
    public boolean b(T result) {
        return trySetResult(result);
    }
}
