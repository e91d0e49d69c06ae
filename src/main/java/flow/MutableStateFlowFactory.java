package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Joins kotlinx.coroutines.flow.StateFlowKt: create is MutableStateFlow(value). */
public final class MutableStateFlowFactory {
    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
