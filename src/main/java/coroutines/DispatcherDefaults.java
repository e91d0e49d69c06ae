package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Joins kotlinx.coroutines.Dispatchers: DEFAULT is Dispatchers.Default, background is Dispatchers.IO. */
public final class DispatcherDefaults {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
