/*
 * Always writes at LogLevel.ERROR through app.util.Logging.write, handing on all six arguments
 * unchanged.
 */
package util;

import app.logging.LogLevel;


/** Error logging as Java calls it (see app.util.Logging). */
public final class Logging {
    private Logging() {
    }

    public static void log(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        app.util.Logging.write(LogLevel.ERROR, logger, message, tag, throwable, args, mask);
    }
}
