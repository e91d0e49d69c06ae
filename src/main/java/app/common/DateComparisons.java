package app.common;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Joins kotlinx.coroutines.CoroutineScopeKt: scopeOf is CoroutineScope(context). */
public final class DateComparisons {
    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
