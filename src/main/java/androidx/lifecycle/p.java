package androidx.lifecycle;

/** Joins androidx.lifecycle.DefaultLifecycleObserver. */
public interface p extends DefaultLifecycleObserver {
}
