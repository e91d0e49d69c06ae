package gl;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/** Joins kotlinx.coroutines.flow.FlowKt (flowOn, launchIn). */
public final class FlowKt {
    public static <T> Flow<T> flowOn(Flow<? extends T> flow, CoroutineContext context) {
        return kotlinx.coroutines.flow.FlowKt.flowOn(flow, context);
    }

    public static <T> Job launchIn(Flow<? extends T> flow, CoroutineScope scope) {
        return kotlinx.coroutines.flow.FlowKt.launchIn(flow, scope);
    }
}
