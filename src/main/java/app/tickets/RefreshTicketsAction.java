/*
 * Wraps a tickets refresh as a no-argument function: invoking it calls
 * TicketsFragment.refreshTickets on the held fragment and returns Unit.
 */
package app.tickets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import qi.Lambda;

public final class RefreshTicketsAction extends Lambda implements Function0<Unit> {
    public final TicketsFragment fragment;

    @Override
    public Unit invoke() {
        TicketsFragment.refreshTickets(this.fragment);
        return Unit.INSTANCE;
    }

    public RefreshTicketsAction(TicketsFragment ticketsFragment) {
        super(0);
        this.fragment = ticketsFragment;
    }
}
