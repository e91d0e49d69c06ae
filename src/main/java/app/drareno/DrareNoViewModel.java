/*
 * Holds a ticketing provider and a background coroutine context, and publishes scan states through
 * a shared flow that replays the latest state to each new collector.
 */
package app.drareno;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.jvm.internal.Intrinsics;

import ticketing.TicketingProvider;

/**
 * ViewModel for Tickets scan
 */
public final class DrareNoViewModel extends ViewModel {
    public final TicketingProvider ticketingProvider;
    public final CoroutineContext backgroundContext;
    public final MutableSharedFlow<DrareNoState> stateFlow;
    public final SharedFlow<DrareNoState> state;

    public DrareNoViewModel(TicketingProvider ticketingProvider, CoroutineContext backgroundCoroutineContext) {
        Intrinsics.checkNotNullParameter(ticketingProvider, "ticketingProvider");
        Intrinsics.checkNotNullParameter(backgroundCoroutineContext, "backgroundCoroutineContext");
        this.ticketingProvider = ticketingProvider;
        this.backgroundContext = backgroundCoroutineContext;
        // With replay 1 and no extra buffer, a new subscriber immediately gets the most recent
        // state. SUSPEND makes emitters wait rather than drop values when the buffer is full.
        MutableSharedFlow<DrareNoState> flow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
        ((MutableSharedFlow) flow).tryEmit(new DrareNoState.Success(null));
        // The tryEmit above succeeds even without subscribers because the replay slot is free, so
        // the flow starts out holding Success(null), a success with no tickets.
        this.stateFlow = flow;
        // The same flow is exposed typed as SharedFlow, so holders of state see only the read
        // side.
        this.state = this.stateFlow;
    }
}
