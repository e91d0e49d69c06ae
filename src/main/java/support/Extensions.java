/*
 * Static helpers for Java callers: one sends an error to the shared logging writer with the level
 * fixed to ERROR, and the other builds the attendee storage scope.
 */
package support;

import app.logging.LogLevel;
import app.util.Logging;
import app.localstorage.ProjectScope;

import storage.AppStorage;

/** Error logging as Java calls it (see app.util.Logging). */
public final class Extensions {
    private Extensions() {
    }

    public static void logError(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        // Message, tag, throwable, arguments and mask are passed on unchanged.
        Logging.write(LogLevel.ERROR, logger, message, tag, throwable, args, mask);
    }

    /** The project's Pelvalia scope, where the attendee's contact values are stored. */
    public static AppStorage userStore(ProjectScope projectScope) {
        // Returns a new scope object on every call.
        return new AppStorage(projectScope);
    }
}
