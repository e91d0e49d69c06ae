/*
 * Holds the four app.logging.LogLevel values as constants under this name; the private constructor
 * prevents instances.
 */
package logging;

/** A name of app.logging.LogLevel: its levels under this name. */
public final class LogLevel {
    public static final app.logging.LogLevel DEBUG = app.logging.LogLevel.DEBUG;
    public static final app.logging.LogLevel INFO = app.logging.LogLevel.INFO;
    public static final app.logging.LogLevel WARN = app.logging.LogLevel.WARN;
    public static final app.logging.LogLevel ERROR = app.logging.LogLevel.ERROR;

    private LogLevel() {
    }
}
