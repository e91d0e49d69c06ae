package jl;

import kotlinx.coroutines.flow.MutableStateFlow;

/** Joins kotlinx.coroutines.flow.StateFlowKt: b and MutableStateFlow make a MutableStateFlow. */
public final class StateFlowKt {
    public static <T> MutableStateFlow<T> b(T value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }

    public static <T> MutableStateFlow<T> MutableStateFlow(T value) {
        return kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(value);
    }
}
