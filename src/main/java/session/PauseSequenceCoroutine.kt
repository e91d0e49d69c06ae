package session

import app.util.FeatureUtils

/**
 * Doesn't cancel the job; the caller stays suspended until it completes.
 */
internal suspend fun ConcreteSessionManager.pauseSequence() {
        FeatureUtils.logDebug(tag, "starting pause")
        // Wait for the running sequence's job, if any, to finish
        sequenceFor(false)?.job?.join()
        FeatureUtils.logDebug(tag, "pause done")
    }
