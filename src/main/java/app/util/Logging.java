/*
 * write is the single exit to the logger; log, log$default, warn and debug only choose the level
 * they pass it.
 */
package app.util;

import app.logging.LogLevel;

/**
 * Logs with the defaults a Kotlin caller leaves out, as Java passes them: bit 2 of mask drops the
 * tag, bit 4 the throwable. The other logging helper classes hand on to this one.
 */
public final class Logging {
    private Logging() {
    }

    public static void write(LogLevel level, logging.Logger logger, String message, String tag,
            Throwable throwable, Object[] args, int mask) {
        // Bits other than 2 and 4 are not read: mask 6 drops tag and throwable, mask 1 keeps both.
        // A null args array becomes an empty one.
        logger.log(level, message, (mask & 2) != 0 ? null : tag, (mask & 4) != 0 ? null : throwable,
                args == null ? new Object[0] : args);
    }

    /** Logs an error. */
    public static void log(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        // Same as log$default below.
        write(LogLevel.ERROR, logger, message, tag, throwable, args, mask);
    }

    public static void log$default(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        write(LogLevel.ERROR, logger, message, tag, throwable, args, mask);
    }

    /**
     * Same rules as log, at WARN; debug below does the same at DEBUG.
     */
    public static void warn(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        write(LogLevel.WARN, logger, message, tag, throwable, args, mask);
    }

    public static void debug(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        write(LogLevel.DEBUG, logger, message, tag, throwable, args, mask);
    }
}
