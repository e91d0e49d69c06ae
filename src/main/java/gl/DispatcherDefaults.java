package gl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Joins kotlinx.coroutines.Dispatchers (the Default dispatcher). */
public final class DispatcherDefaults {
    public static final CoroutineDispatcher Default = Dispatchers.getDefault();
}
