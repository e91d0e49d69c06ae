package dispatchers;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Joins kotlinx.coroutines.Dispatchers.Main. */
public final class MainDispatcher {
    public static final MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
}
