package provider

/** A ticketing provider could not fetch the tickets. */
open class ProviderException(cause: Throwable?) : Exception(cause) {
    /** The provider's API refused the member's credentials. */
    class UnauthorizedException(cause: Throwable?) : ProviderException(cause)
}
