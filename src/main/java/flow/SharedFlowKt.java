package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Joins kotlinx.coroutines.flow.SharedFlowKt: b and create are MutableSharedFlow(replay,
 * extraBufferCapacity, onBufferOverflow), where each bit of mask asks for that argument's default.
 */
public final class SharedFlowKt {
    public static <T> MutableSharedFlow<T> b(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow((mask & 1) != 0 ? 0 : replay,
                (mask & 2) != 0 ? 0 : extraBufferCapacity, (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    public static <T> MutableSharedFlow<T> create(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow, int mask) {
        return b(replay, extraBufferCapacity, onBufferOverflow, mask);
    }
}
