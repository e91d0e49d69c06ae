package jl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** Joins the flow of kotlinx.coroutines.flow.FlowKt.flowOf(value): emits the one value. */
public final class g_2<T> implements Flow<T> {
    private final Flow<T> flow;

    public g_2(T value) {
        this.flow = FlowKt.flowOf(value);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
