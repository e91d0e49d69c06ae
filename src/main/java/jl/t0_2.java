package jl;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Joins kotlinx.coroutines.flow.StateFlowKt: b is MutableStateFlow(value). */
public final class t0_2 {
    public static <T> MutableStateFlow<T> b(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
