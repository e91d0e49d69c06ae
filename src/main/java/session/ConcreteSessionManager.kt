/*
 * Puts session runs in a line: each resume or pause becomes a coroutine on the given scope that
 * first joins the run before it, so runs follow call order and do not overlap. The running field
 * holds the newest run, and lastResume holds the newest resume's job for callers that must wait
 * for content to be applied. Both fields are read and replaced only under the manager's lock.
 */
package session

import app.content.initial.ContentSource
import app.content.manager.AppConfigProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** One run of the session, resuming or pausing; it starts once the run before it has ended. */
class SessionSequence(val resume: Boolean, val job: Job)

/**
 * Keeps the session's runs in order: a resume applies the content that is due (the first one
 * fetches the initial content) and then looks for an OTA update, a pause waits for the resume
 * before it.
 */
class ConcreteSessionManager(
    internal val contentSource: ContentSource,
    internal val contentManager: AppConfigProvider,
    private val scope: CoroutineScope,
) : SessionManager {

    /**
     * Log tag that checkForUpdate writes its debug line under.
     */
    internal val tag = "Session"

    /** Set until the first resume has fetched the initial content. */
    internal var initializing = true

    /**
     * Null before the first run; afterwards the newest run, even once it has ended.
     */
    private var running: SessionSequence? = null
    /**
     * Starts as a job that is already complete, so joining it before any resume returns at once.
     */
    private var lastResume: Job = CompletableDeferred(Unit)

    /** The run of that kind that is going on, or a new one started after the current run. */
    @Synchronized
    internal fun sequenceFor(resume: Boolean): SessionSequence? {
        // A second request of the same kind while that run is still active reuses it, so two
        // resumes in a row apply content only once.
        running?.takeIf { it.resume == resume && it.job.isActive }?.let { return it }
        // Captured under the lock, so the new run waits on exactly the run it replaces.
        val previous = running?.job
        val job = scope.launch {
            // join waits for the previous run to end however it ends; e.g. a pause requested
            // during an active resume starts only after that resume's content step.
            previous?.join()
            if (resume) {
                applyContentIfNeeded()
                // The check runs beside the session; what it processes is applied at the next resume.
                scope.launch { checkForUpdate() }
            }
        }
        // Only resumes update lastResume, so a later pause never changes what awaitResumeJob
        // returns.
        if (resume) lastResume = job
        return SessionSequence(resume, job).also { running = it }
    }

    @Synchronized
    override fun awaitResumeJob(): Job = lastResume

    /**
     * This and sequenceFor lock the same monitor, and Java monitors are re-entrant, so the nested
     * call does not block.
     */
    @Synchronized
    override fun pendingResume(start: Boolean): SessionSequence? =
        if (start) sequenceFor(true) else running?.takeIf { it.resume && it.job.isActive }

    suspend fun resume() = SessionResumeSequence(this).resumeSequence()

    suspend fun pause() = pauseSequence()
}
