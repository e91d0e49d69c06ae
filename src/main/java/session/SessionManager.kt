package session

import kotlinx.coroutines.Job

/** Runs the app's session: resuming applies the content that is due, pausing waits for that to end. */
interface SessionManager {
    /** The job of the latest resume; already complete when none has run. */
    fun awaitResumeJob(): Job

    /** The resume that is running; when none is and [start] is set, one is started. */
    fun pendingResume(start: Boolean): SessionSequence?
}
