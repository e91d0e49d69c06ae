/*
 * Keeps the attendee and answer payloads as two state flows seeded from the cache folder, so
 * stored data is there before any request. A coroutine on scope follows the stored registration
 * id: for each non-blank id it fetches both payloads and then feeds every combined pair to a new
 * state loader until the id changes. clearCache resets both flows to an empty JSON object and
 * refetches them.
 */
package app.pelvalia

import app.localstorage.LocalStorageUrlSubstitutor
import helpers.error
import helpers.serviceLocator
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import storage.AppStorage
import java.io.File
import java.io.IOException

/**
 * The registered attendee as the Pelvalia attendee service knows them. While a registration id is
 * stored, it fetches the attendee (`{apiUrl}{registrationId}`) and their survey answers
 * (`{apiUrl}{registrationId}/answers`), keeps both payloads in a cache folder (so the last ones
 * known stand when the service cannot be reached) and hands each pair to [PelvaliaStateLoader],
 * which stores the Pelvalia state and publishes it as remote state.
 */
class AttendeeService(
    private val client: OkHttpClient,
    private val apiUrl: String,
    private val cacheDir: File,
    private val localStorage: LocalStorageUrlSubstitutor,
    private val dependencies: PelvaliaDependencies,
    private val scope: CoroutineScope,
) {
    private val attendee = MutableStateFlow(read(ATTENDEE))
    private val answers = MutableStateFlow(read(ANSWERS))
    private val registrationId = AppStorage(localStorage.projectStorage).registrationId()

    init {
        scope.launch {
            // collectLatest cancels the previous id's refresh and collection when a new id
            // arrives, so only the latest registration is fetched and loaded.
            registrationId.flow.collectLatest { id ->
                if (id.isNullOrBlank()) return@collectLatest
                // The loader starts only after both requests are done, so its first pair is either
                // fresh or the cached payloads.
                refresh(id)
                val loader = PelvaliaStateLoader<Any>(dependencies, LinkedHashMap(), ObjectRef(), localStorage,
                    ObjectRef<List<String>>().apply { element = emptyList() })
                // combine emits as soon as both flows have a value, which state flows always do,
                // and again on each change; a refresh that updates both can send two pairs.
                combine(attendee, answers) { attendee, answers -> listOf(attendee, answers) }.collect(loader)
            }
        }
    }

    /** Drops the cached payloads (the survey changed the answers) and fetches them again. */
    fun clearCache() {
        File(cacheDir, ATTENDEE).delete()
        File(cacheDir, ANSWERS).delete()
        // Resetting to an empty object means the loader sees the cleared data at once, before the
        // refetch returns.
        attendee.value = EMPTY
        answers.value = EMPTY
        val id = registrationId.value
        // Skipped when no id is stored; this refetch runs on scope outside collectLatest, so an id
        // change does not cancel it.
        if (!id.isNullOrBlank()) scope.launch { refresh(id) }
    }

    /**
     * Blocking network and file work runs on the IO dispatcher; a failed request leaves that
     * flow's value as it was.
     */
    private suspend fun refresh(registrationId: String) = withContext(Dispatchers.IO) {
        fetch("$apiUrl$registrationId", ATTENDEE)?.let { attendee.value = it }
        fetch("$apiUrl$registrationId/answers", ANSWERS)?.let { answers.value = it }
    }

    /** The body of a GET, also written to the cache; null (and logged) when the service fails. */
    private fun fetch(url: String, name: String): ByteArray? = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from $url")
            // The body is written to the cache, creating the folder if needed, before it is
            // returned.
            response.body!!.bytes().also { cacheDir.mkdirs(); File(cacheDir, name).writeBytes(it) }
        }
    } catch (e: IOException) {
        serviceLocator().logger.error("Pelvalia attendee service: ${e.message}")
        null
    }

    /**
     * A missing cache file reads as an empty JSON object.
     */
    private fun read(name: String): ByteArray = File(cacheDir, name).takeIf { it.exists() }?.readBytes() ?: EMPTY

    private companion object {
        const val ATTENDEE = "attendee.json"
        const val ANSWERS = "answers.json"
        /**
         * One shared empty payload, used by both flows and by clearCache.
         */
        val EMPTY = "{}".toByteArray()
    }
}
