package ticketing

import com.allevan.ticketing.models.Ticket

/** A ticketing provider: the member's tickets, fetched anew or as last stored, and the logout. */
interface TicketingProvider {
    /** Fetches the tickets from the provider's API and stores them. */
    suspend fun fetchTickets(): List<Ticket>

    /** The tickets last stored, or null when none were. */
    fun getTickets(): List<Ticket>?

    /** Logs the member out: the login and the stored tickets are cleared. */
    suspend fun reset()
}
