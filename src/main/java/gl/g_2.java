package gl;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Joins kotlinx.coroutines statics: n is BuildersKt.launch$default (start given as the
 * CoroutineStart ordinal; each bit of mask asks for that argument's default), b is FlowKt.asStateFlow.
 */
public final class g_2 {
    public static Job n(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object marker) {
        return kotlinx.coroutines.BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    public static <T> StateFlow<T> b(MutableStateFlow<T> state) {
        return FlowKt.asStateFlow(state);
    }
}
