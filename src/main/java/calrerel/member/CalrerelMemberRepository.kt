package calrerel.member

import app.httpclient.HttpClient
import app.httpclient.UrlRequest
import app.signing.RequestSigner
import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.calrerel.data.VerifyTokenData
import kotlinx.coroutines.flow.Flow

/** The Calrerel member API: the member's tickets, and the login by a magic link sent by email. */
interface CalrerelMemberRepository {
    /** The member's tickets at [baseUrl], void ones left out. */
    suspend fun fetchTickets(baseUrl: String): List<Ticket>

    /** The name CalrerelProvider fetches the tickets by. */
    suspend fun fetchTicketList(baseUrl: String): List<Ticket> = fetchTickets(baseUrl)

    /** Asks the API to email [email] a magic link built on [link]; false when it could not be sent. */
    suspend fun sendMagicLink(baseUrl: String, email: String, link: String): Boolean

    /** Trades the time-token of a magic link for the member's data; null when the API refuses it. */
    suspend fun verifyToken(baseUrl: String, token: String): VerifyTokenData?
}

/** The signature of the content source's payload (the project) with the API key. */
internal fun RequestSigner.signWithDefaults(payload: String? = provider.currentPayload(), apiKey: String): String =
    sign(payload, apiKey)

/** The response body of the request, under the name the repository fetches it by. */
internal fun HttpClient.fetchFlow(request: UrlRequest): Flow<ByteArray> = fetchBytes(request, null)
