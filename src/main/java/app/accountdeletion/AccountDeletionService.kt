/*
 * Sends one account deletion request over HTTP and reduces its outcome to an
 * AccountDeletionResult. The caller gets no exception for a refused answer or a network failure,
 * only FAILURE, and the cause goes to the logger.
 */
package app.accountdeletion

import app.localstorage.LocalStorageUrlSubstitutor
import com.allevan.pelvalia.accountDeletion.AccountDeletionRequest
import helpers.error
import helpers.serviceLocator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.Locale

/**
 * Asks the account deletion API (`apiUrl`, from the feature's content) to delete the account of an
 * email: a POST of the app's locale, this installation's id and the email ([AccountDeletionRequest]).
 * A 2xx answer is a success; any other answer, or no answer, a failure.
 */
class AccountDeletionService(
    private val client: OkHttpClient,
    private val json: Json,
    private val localStorage: LocalStorageUrlSubstitutor,
    private val apiUrl: String,
    private val locale: () -> Locale,
) {
    /**
     * Runs on the IO dispatcher because OkHttp's execute blocks its thread until the answer
     * arrives, so callers may call it from the main thread.
     */
    suspend fun deleteAccount(email: String): AccountDeletionResult = withContext(Dispatchers.IO) {
        // The locale is read now, as a BCP 47 tag such as en-US. The device id's current value is
        // sent along with the email.
        val request = AccountDeletionRequest(locale().toLanguageTag(), localStorage.projectStorage.deviceId.value, email)
        val body = json.encodeToString(AccountDeletionRequest.serializer(), request).toRequestBody("application/json".toMediaType())
        try {
            // use closes the response in both branches; the if expression's value is the
            // function's result.
            client.newCall(Request.Builder().url(apiUrl).post(body).build()).execute().use { response ->
                if (response.isSuccessful) AccountDeletionResult.SUCCESS
                else AccountDeletionResult.FAILURE.also { serviceLocator().logger.error("Account deletion: HTTP ${response.code}") }
            }
        } catch (e: IOException) {
            // IOException covers an unreachable host, a timeout or a dropped connection. Other
            // exceptions, such as the IllegalArgumentException Request.Builder.url throws for a
            // malformed URL, are not caught and reach the caller.
            serviceLocator().logger.error("Account deletion: ${e.message}")
            AccountDeletionResult.FAILURE
        }
    }
}
