/*
 * Hands every call to Logging.log, an ERROR line whose mask bits decide whether tag and throwable
 * are kept.
 */
package app.util;

/** Logging's error line under the name the assets recipe's decoder calls it by. */
public final class LogWriter {
    private LogWriter() {
    }

    public static void log(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        Logging.log(logger, message, tag, throwable, args, mask);
    }
}
