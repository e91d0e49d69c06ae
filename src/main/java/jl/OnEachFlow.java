package jl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** Joins kotlinx.coroutines.flow's onEach: the upstream flow, running action on each value before passing it on. */
public final class OnEachFlow<T> implements Flow<T> {
    private final Flow<T> flow;

    public OnEachFlow(Flow<? extends T> upstream, Function2<? super T, ? super Continuation<? super Unit>, ?> action) {
        this.flow = FlowKt.onEach(upstream, action);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
