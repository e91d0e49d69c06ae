package providers

/** A name of ticketing.TicketingProvider; the providers are bound under it, by their key. */
interface TicketingProvider : ticketing.TicketingProvider
