package jl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

/** Joins kotlinx.coroutines.flow.SafeFlow: a flow that runs its block with the collector as receiver. */
public final class SafeFlow<T> extends AbstractFlow<T> {
    private final Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> block;

    public SafeFlow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ?> block) {
        this.block = block;
    }

    @Override
    public Object collectSafely(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return block.invoke(collector, continuation);
    }
}
