package jl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** Joins the flow of kotlinx.coroutines.flow.FlowKt.filterNotNull(upstream). */
public final class d0_2<T> implements Flow<T> {
    private final Flow<T> flow;

    public d0_2(Flow<? extends T> upstream) {
        this.flow = FlowKt.filterNotNull(upstream);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
