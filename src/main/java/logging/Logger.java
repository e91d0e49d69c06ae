package logging;

import app.logging.LogLevel;

/**
 * A name of app.logging.Logger, which extends it. This name declares the logging call, so a
 * logger given under any name can log.
 */
public interface Logger {
    /** Writes the message at the level; a non-empty args formats the message with them. */
    void log(LogLevel level, String message, String tag, Throwable throwable, Object... args);
}
