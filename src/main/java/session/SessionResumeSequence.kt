/*
 * Joins the resume job, any pending resume's job, then the resume job again.
 */
package session

class SessionResumeSequence(val manager: SessionManager) {

    suspend fun resumeSequence() {
        manager.awaitResumeJob().join()
        manager.pendingResume(true)?.job?.join()
        manager.awaitResumeJob().join()
    }
}
