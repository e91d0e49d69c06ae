/*
 * Runs the two steps of a Calrerel magic-link login. sendMagicLink asks the repository to send the
 * link and stores the API URL only on success. login later reads that URL, verifies the token
 * against it, and stores the member's email, validation token and encoded verification data.
 */
package ui

import androidx.lifecycle.ViewModel
import calrerel.member.CalrerelMemberRepository
import com.allevan.ticketing.providers.calrerel.data.VerifyTokenData
import kotlinx.serialization.json.Json
import localstorage.LocalStorage
import app.util.ServiceLocator
import util.owner

/**
 * The Calrerel member's login: asks for a magic link by email, and logs in with the time-token the
 * link carries. The member's token and data are kept in the project's "calrerel" scope.
 */
class MemberProvider(
    private val repository: CalrerelMemberRepository,
    private val localStorage: LocalStorage,
) : ViewModel() {

    /**
     * A fresh CalrerelScope over the project storage is made on every access.
     */
    private val scope get() = localStorage.projectStorage.owner()

    /** Asks [baseUrl] to email [email] a magic link on [link]; the API is kept for the link's token. */
    suspend fun sendMagicLink(email: String, baseUrl: String, link: String): Boolean {
        val sent = repository.sendMagicLink(baseUrl, email, link)
        if (sent) {
            scope.apiUrl().set(baseUrl)
        }
        return sent
    }

    /**
     * Verifies the time-token at the API the link was asked from and keeps the member's token:
     * false when no link was asked for or the API refuses the token.
     */
    suspend fun login(token: String): Boolean {
        // Without a URL stored by a successful sendMagicLink, login returns false before
        // verifyToken is called.
        val apiUrl = scope.apiUrl().get() ?: return false
        val verified = repository.verifyToken(apiUrl, token) ?: return false
        val attributes = verified.data.attributes
        // Nothing is written unless verification succeeds; the validation token goes to both
        // password and loginToken.
        scope.login().set(attributes.email)
        scope.password().set(attributes.validationToken)
        scope.loginData().set(ServiceLocator.get<Json>().encodeToString(VerifyTokenData.serializer(), verified))
        scope.loginToken().set(attributes.validationToken)
        return true
    }
}
