/*
 * Implements the logger with an empty log method, so every call is discarded and nothing is
 * written anywhere.
 */
package app.logging.noop;

import app.logging.LogLevel;
import app.logging.Logger;

/** A logger that drops every line. */
public final class NoOpLogger implements Logger {
    @Override
    public void log(LogLevel level, String message, String tag, Throwable throwable, Object... args) {
    }
}
