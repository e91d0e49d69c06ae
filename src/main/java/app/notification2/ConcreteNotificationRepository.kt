/*
 * Keeps this device's push registration with a notifications API in step with the stored push
 * token, the configured API URL and the current project. On startup, each configuration emission
 * waits for a project and, when it has an API URL, runs fetchRecord with the stored token on
 * scope. fetchRecord holds a mutex for the sync, sends a DELETE for a stored registration that no
 * longer matches, then PUTs the new one with retries and stores it only on success. buildRequest
 * supplies the signed JSON request for both calls, and unlockMutex releases the lock without
 * failing when it is already free.
 */
package app.notification2

import android.Manifest
import app.App
import app.keyValueStore
import app.logDebug
import app.logError
import com.allevan.core.notification.repository.Registration
import com.allevan.core.notification.repository.RegistrationRequestData
import app.core.CoreConfigSource
import device.AndroidVersionProvider
import app.httpclient.HttpClient
import app.httpclient.UrlRequest
import inject.ContextHolder
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.json.Json
import network.fetchBytes
import permissions.PermissionChecker
import projects.ProjectProvider
import pushtoken.PushTokenStorage
import secrets.MissingSecretException
import secrets.SecretStore
import signing.RequestSigner
import app.localstorage.LocalStorageUrlSubstitutor as LocalStorage
import stores.notificationStorage

/**
 * Default [RegistrationStore] implementation.
 *
 * Stores the push token locally, as well as the current registration state.
 */
internal class ConcreteNotificationRepository(
    private val configProvider: CoreConfigSource,
    private val apiClient: HttpClient,
    private val requestSigner: RequestSigner,
    private val secrets: SecretStore,
    private val json: Json,
    private val projectProvider: ProjectProvider,
    private val permissionChecker: PermissionChecker,
    private val androidVersionProvider: AndroidVersionProvider,
    private val contextHolder: ContextHolder<LocalStorage>,
    initScope: CoroutineScope,
    private val scope: CoroutineScope,
) : RegistrationStore {

    /**
     * Serializes syncs: fetchRecord locks it when collected, so a second sync suspends until the
     * first releases it, possibly from another coroutine through unlockMutex.
     */
    private val mutex = Mutex()
    private val delayMillis: Long = 1000L
    /**
     * Despite its name, this is the push token flow from the key-value store, and pushToken
     * exposes the same flow.
     */
    private val projectIdSource: StateFlow<String> =
        PushTokenStorage(keyValueStore(contextHolder.get().storage)).token.flow
    val pushToken: StateFlow<String> = projectIdSource

    init {
        // The map step blocks until projectIdUpdates yields a non-null id, so no sync starts
        // before a project exists; collectLatest drops handling of an older config, but jobs
        // already launched on scope keep running.
        initScope.launch {
            configProvider.configuration
                .map { config ->
                    // Waits until a project is available.
                    projectProvider.projectIdUpdates().filterNotNull().first()
                    config
                }
                .collectLatest { config ->
                    if (config != null && config.notifications?.apiUrl != null) {
                        scope.launch {
                            // The token is read when the job starts; collect() is what runs the
                            // cold flow, lock included.
                            fetchRecord(projectIdSource.value).collect()
                            // On the flow's normal paths the mutex is already released, so this
                            // call lands in the IllegalStateException branch and does nothing.
                            unlockMutex()
                        }
                    }
                }
        }
    }

    /**
     * Mutex.unlock throws IllegalStateException on an unlocked mutex, so repeated calls are
     * harmless; any other error is logged, not rethrown.
     */
    private fun unlockMutex() {
        try {
            mutex.unlock()
        } catch (t: Throwable) {
            when (t) {
                is IllegalStateException -> { /* Not locked, nothing to do. */ }
                else -> App.logger.logError("Mutex couldn't be unlocked", throwable = t)
            }
        }
    }

    /**
     * Enabled means a registration is stored and its push token is non-empty; fetchRecord clears
     * it to null when the API URL or token is missing.
     */
    override fun isEnabled(): Boolean {
        return !notificationStorage(contextHolder.get().storage).registration.value?.pushToken.isNullOrEmpty()
    }

    /**
     * Emits IdleResult when disabled or after success, FailureResult after a failed PUT, and
     * nothing when the stored registration already matches.
     */
    override suspend fun fetchRecord(token: String): Flow<SyncResult> = flow {
        mutex.lock()
        val storage = notificationStorage(contextHolder.get().storage)
        storage.token.value = token
        // From API 33 showing notifications needs the POST_NOTIFICATIONS runtime permission; older
        // versions grant it by default, so opt-in is true.
        val android13ShouldStatus =
            if (androidVersionProvider.sdkVersion() >= 33) {
                permissionChecker.arePermissionsGranted(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                true
            }
        val configuration = configProvider.configuration.value
        val apiUrl = configuration?.notifications?.apiUrl
        // Unlocking before the throw keeps the next sync from blocking; the exception reaches the
        // collector.
        val project = projectProvider.projectId()
            ?: run {
                unlockMutex()
                throw IllegalStateException("Project should be set at this point.")
            }
        val prevReg = storage.registration.value
        val currToken = token
        // Example: stored (URL A, project P, token T1) and new token T2 differ, so a DELETE goes
        // to A for P before the PUT with T2.
        if (prevReg != null &&
            (prevReg.pushToken != currToken || prevReg.apiUrl != apiUrl || prevReg.project != project)) {
            // The DELETE uses the old project and URL with null token and opt-in; its failures are
            // only logged, so re-registration still proceeds.
            storage.registration.value?.let { previous ->
                buildRequest(
                    urlRequestBuilder = UrlRequest.UrlRequestBuilder(),
                    project = previous.project,
                    apiUrl = previous.apiUrl,
                    isOptin = null,
                    isPut = false,
                    token = null
                ).let {
                    apiClient.fetchBytes(it.build())
                        .catch { cause ->
                            App.logger.logError(
                                "Failure to unregister notifications for ${previous.project}",
                                throwable = cause
                            )
                        }
                        .firstOrNull()
                }
            }
        }

        if (apiUrl.isNullOrEmpty() || currToken.isEmpty()) {
            // Not enabled for project.
            storage.registration.value = null
            unlockMutex()
            emit(SyncResult.IdleResult.INSTANCE)
            return@flow
        } else {
            val currReg = storage.registration.value
            // If the stored record equals the new one, nothing is sent and the flow completes
            // without emitting.
            val newReg = Registration(apiUrl, project, currToken)
            if (newReg == currReg) {
                unlockMutex()
                return@flow
            }
            // catch swallows the error and firstOrNull then returns null, so this flag is the only
            // signal that the PUT failed.
            var failed = false
            buildRequest(
                urlRequestBuilder = UrlRequest.UrlRequestBuilder(),
                project = project,
                apiUrl = apiUrl,
                isOptin = android13ShouldStatus,
                isPut = true,
                token = currToken
            ).let {
                // Only IOExceptions are retried; once retries run out or another error occurs, the
                // catch below runs.
                apiClient.fetchBytes(it.build())
                    .withRetry()
                    .catch { cause ->
                        App.logger.logError("Failure to register notifications on $project", throwable = cause)
                        unlockMutex()
                        failed = true
                        this@flow.emit(SyncResult.FailureResult(cause))
                    }
                    .firstOrNull()
            }
            if (failed) return@flow
            // Stored only after the PUT succeeds, so after a failure the old record stays and the
            // next sync sees a mismatch and tries again.
            storage.registration.value = newReg
            App.logger.logDebug("Successfully registered to notifications for $project")
            unlockMutex()
            emit(SyncResult.IdleResult.INSTANCE)
        }
    }

    // Retries failed network calls, doubling the wait between attempts.
    private suspend fun <T> Flow<T>.withRetry(): Flow<T> = retryWhen { cause, attempt ->
        if (cause !is IOException || attempt >= 3) return@retryWhen false
        // Each call's waits are 1000, 2000 and 4000 ms; a fourth IOException is the call's failure.
        delay(delayMillis shl attempt.toInt())
        // Returning true makes retryWhen collect the upstream request flow again.
        true
    }

    /**
     * Only saves the token; registration with the API happens when fetchRecord runs.
     */
    override fun storeRecord(value: String) {
        PushTokenStorage(keyValueStore(contextHolder.get().storage)).token.value = value
    }

    private fun buildRequest(
        urlRequestBuilder: UrlRequest.UrlRequestBuilder,
        project: String,
        isPut: Boolean,
        token: String?,
        apiUrl: String,
        isOptin: Boolean?,
    ): UrlRequest.UrlRequestBuilder {
        // A missing secret throws before any request is built, and within fetchRecord it
        // propagates to the collector.
        val secret = secrets.get("notificationRegistrationApi")
            ?: throw MissingSecretException("notificationRegistrationApi secret missing")
        // The signature over project and secret is sent unchanged as the Authorization header.
        val authToken = requestSigner.sign(project, secret)
        val locale = App.locale.toLanguageTag()

        val requestBody = RegistrationRequestData(
            token,
            "android",
            locale,
            isOptin
        )
        val payload = json.encodeToString(RegistrationRequestData.serializer(), requestBody)

        // apiUrl is joined with no separator, so it must end with one: a URL ending in "/devices/"
        // and device id d1 gives ".../devices/d1/".
        urlRequestBuilder.url("$apiUrl${contextHolder.get().storage.deviceId.value}/")
        urlRequestBuilder.header("Authorization", authToken)
        urlRequestBuilder.header("Content-Type", "application/json")
        // Both methods carry the JSON body; for DELETE its token and opt-in are null.
        when (isPut) {
            true -> urlRequestBuilder.method("PUT", payload)
            false -> urlRequestBuilder.method("DELETE", payload)
        }
        return urlRequestBuilder
    }
}
