package dates;

import java.io.Reader;
import kotlin.coroutines.CoroutineContext;
import kotlin.io.TextStreamsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Joins kotlinx.coroutines.CoroutineScopeKt (createScope is CoroutineScope(context)) and
 * kotlin.io.TextStreamsKt (readText).
 */
public final class DateComparisons {
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
