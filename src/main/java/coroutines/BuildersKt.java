package coroutines;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** Joins kotlinx.coroutines.flow.FlowKt.asStateFlow. */
public final class BuildersKt {
    public static <T> StateFlow<T> asStateFlow(MutableStateFlow<T> state) {
        return FlowKt.asStateFlow(state);
    }
}
