package gl;

import kotlinx.coroutines.CoroutineDispatcher;

/** Joins kotlinx.coroutines.Dispatchers (the Default dispatcher). */
public final class Dispatchers {
    public static final CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();
}
