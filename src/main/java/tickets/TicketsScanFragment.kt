/*
 * Extends TicketsFragment and sets its arguments from layout data; the no-argument constructor
 * remains for recreating the fragment.
 */
package tickets

import app.tickets.TicketsFragment
import com.allevan.ticketing.drareno.DrareNoLayoutData

/** A name of app.tickets.TicketsFragment, the screen the tickets feature opens. */
class TicketsScanFragment() : TicketsFragment() {
    constructor(data: DrareNoLayoutData) : this() {
        arguments = argumentsFor(data)
    }
}
