package flowops;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/** Joins kotlinx.coroutines.flow asStateFlow (a read-only view of a mutable state flow). */
public final class StateFlows {
    private StateFlows() {
    }

    public static <T> StateFlow<T> readOnly(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }
}
