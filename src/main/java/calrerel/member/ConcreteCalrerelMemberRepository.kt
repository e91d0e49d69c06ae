/*
 * Talks to a Calrerel member HTTP service through the injected HttpClient. It fetches a member's
 * tickets using Basic credentials read from credential storage. It also posts magic-link and
 * time-token requests, using a header map built once from the signer and API key. Each network
 * method builds a UrlRequest against the caller's baseUrl and reads only the first value of the
 * client's flow. Failures in sendMagicLink and verifyToken are logged through the ServiceLocator
 * logger and returned as false or null, while fetchTickets lets them propagate.
 */
package calrerel.member

import android.util.Base64
import app.httpclient.HttpClient
import app.httpclient.HttpException
import app.httpclient.UrlRequest
import app.httpclient.fetchDecoded
import app.settings.UrlSettings
import app.signing.RequestSigner
import app.util.ServiceLocator
import app.util.credentialStorage
import app.util.logError
import com.allevan.ticketing.models.Ticket
import com.allevan.ticketing.providers.calrerel.data.CalrerelFetchedTickets
import com.allevan.ticketing.providers.calrerel.data.VerifyTokenData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import org.json.JSONObject

class ConcreteCalrerelMemberRepository(
    private val client: HttpClient,
    signer: RequestSigner,
    apiKey: String,
    private val settings: UrlSettings,
    private val json: Json,
) : CalrerelMemberRepository {
    /**
     * signWithDefaults runs once at construction, so every magic-link and verify request reuses
     * the same Authorization value for the repository's lifetime.
     */
    private val headers =
        hashMapOf(
            "Authorization" to signer.signWithDefaults(apiKey = apiKey),
            "Accept" to "application/json",
            "Content-Type" to "application/json",
        )

    override suspend fun fetchTickets(baseUrl: String): List<Ticket> {
        // A missing password or login becomes empty rather than failing, so the request is still
        // sent.
        val password = credentialStorage(settings.projectStorage).password().get() ?: ""
        val login = credentialStorage(settings.projectStorage).login().get() ?: ""

        // NO_WRAP keeps the encoded value on one line so it fits in a header; login "a" and
        // password "b" give "a:b", which encodes to "YTpi".
        val token = Base64.encodeToString("$login:$password".toByteArray(), Base64.NO_WRAP)

        val request =
            UrlRequest
                .UrlRequestBuilder()
                .apply {
                    // baseUrl is joined without a separator, so it must end with a slash; "x/"
                    // yields "x/tickets".
                    url("${baseUrl}tickets")
                    headers(
                        hashMapOf(
                            "Authorization" to "Basic $token",
                            "Accept" to "application/json",
                            "Content-Type" to "application/json",
                        ),
                    )
                }.build()

        // Only the first emission is used; void tickets are dropped and each remaining one keeps
        // just its name and id, with the other two Ticket fields null.
        return client
            .fetchDecoded(request, json, CalrerelFetchedTickets.serializer())
            .first()
            .tickets
            .filterNot(CalrerelFetchedTickets.Ticket::isVoid)
            .map {
                Ticket(it.name, null, it.id, null)
            }
            .toList()
    }

    /**
     * Builds a POST carrying the email and link as a JSON body, signed with the shared headers.
     */
    fun buildMagicLinkRequest(
        baseUrl: String,
        email: String,
        link: String,
    ): UrlRequest =
        UrlRequest
            .UrlRequestBuilder()
            .apply {
                url("${baseUrl}member/magic-link")
                // The qualifier selects the repository's header map rather than anything the
                // builder receiver exposes under the same name.
                headers(this@ConcreteCalrerelMemberRepository.headers)
                post(
                    JSONObject()
                        .put("user_email", email)
                        .put("link", link)
                        .toString(),
                )
            }.build()

    override suspend fun sendMagicLink(
        baseUrl: String,
        email: String,
        link: String,
    ): Boolean {
        val request =
            try {
                // Any Throwable while building, such as a bad URL or JSON error, is logged and
                // reported as false.
                buildMagicLinkRequest(baseUrl, email, link)
            } catch (e: Throwable) {
                ServiceLocator
                    .instance()
                    .logger()
                    .logError(msg = "Couldn't form URL request for MagicLink", throwable = e)
                return false
            }

        // Success means a non-empty body, so a call that succeeds with an empty body also returns
        // false.
        return client
            .fetchFlow(request)
            .catch { exception ->
                ServiceLocator
                    .instance()
                    .logger()
                    .logError(
                        msg =
                            "Error while sending Calrerel magic link $link",
                        throwable = exception,
                    )
                // An empty response is reported as a failed send
                emit(byteArrayOf())
            }.map { it.isNotEmpty() }
            .first()
    }

    /**
     * Builds a POST to the time-token endpoint with the token in a JSON body and the shared
     * headers.
     */
    fun buildVerifyTokenRequest(
        baseUrl: String,
        token: String,
    ): UrlRequest =
        UrlRequest
            .UrlRequestBuilder()
            .apply {
                url("${baseUrl}member/time-token")
                headers(this@ConcreteCalrerelMemberRepository.headers)
                post(
                    JSONObject()
                        .put("token", token)
                        .toString(),
                )
            }.build()

    override suspend fun verifyToken(
        baseUrl: String,
        token: String,
    ): VerifyTokenData? {
        val request =
            try {
                buildVerifyTokenRequest(baseUrl, token)
            } catch (e: Throwable) {
                ServiceLocator
                    .instance()
                    .logger()
                    .logError(msg = "Couldn't form URL request for VerifyToken", throwable = e)
                return null
            }

        // Only HttpException is caught and turned into null; other exception types reach the
        // caller.
        return try {
            client
                .fetchDecoded(request, json, VerifyTokenData.serializer())
                .first()
        } catch (e: HttpException) {
            ServiceLocator
                .instance()
                .logger()
                .logError(msg = "Error while verifying token $token", throwable = e)
            null
        }
    }
}
