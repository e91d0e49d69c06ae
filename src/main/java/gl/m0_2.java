package gl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** Joins kotlinx.coroutines.Dispatchers: b is the IO dispatcher for work off the main thread. */
public final class m0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
