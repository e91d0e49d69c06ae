/*
 * All three make the same call: an ERROR line through Logging.write, where mask bit 2 clears the
 * tag and bit 4 the throwable.
 */
package app.util;

import app.logging.LogLevel;

/** Error logging as Java calls it (see Logging). */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        Logging.write(LogLevel.ERROR, logger, message, tag, throwable, args, mask);
    }

    /**
     * Same as log and logError; the mask, not the method, decides which of tag and throwable are
     * kept.
     */
    public static void log$default(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        Logging.write(LogLevel.ERROR, logger, message, tag, throwable, args, mask);
    }

    public static void logError(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        Logging.write(LogLevel.ERROR, logger, message, tag, throwable, args, mask);
    }
}
