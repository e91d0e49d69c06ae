package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/** Joins kotlinx.coroutines.flow.SharedFlowKt: create is MutableSharedFlow with default-argument mask. */
public final class SharedFlows {
    public static <T> MutableSharedFlow<T> create(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return SharedFlowKt.b(replay, extraBufferCapacity, onBufferOverflow, mask);
    }
}
