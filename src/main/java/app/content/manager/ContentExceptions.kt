package app.content.manager

import com.allevan.core.content.manager.Content

/** A content is processed only once. */
class AlreadyProcessedException : IllegalStateException("The content is already processed")

/** A content is processed only after its archive is opened. */
class NotOpenedException : IllegalStateException("The content is not opened")

/** Processing needs at least one recipe. */
class NoProcessingStepsException : IllegalStateException("No recipe to process the content with")

/** A failure of the content manager. */
open class ScheduleItemComparator(message: String, cause: Throwable? = null) : Exception(message, cause) {
    /** Applying [content] failed because of [parent]. */
    class ApplyFailure(val content: Content, val parent: Throwable) :
        ScheduleItemComparator("Applying failed for content: $content", parent)
}
