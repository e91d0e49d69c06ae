/*
 * Formats the message before handing it to the subclass's four-argument log.
 */
package logging;

import app.logging.LogLevel;

/** A logger that only has to write the formatted line. */
public abstract class BaseLogger implements app.logging.Logger {
    public abstract void log(LogLevel level, String message, String tag, Throwable throwable);

    @Override
    public void log(LogLevel level, String message, String tag, Throwable throwable, Object... args) {
        // With args {5}, "id %d" becomes "id 5". With null or empty args, the message passes as
        // is, so a literal % is left untouched.
        log(level, args == null || args.length == 0 ? message : String.format(message, args), tag, throwable);
    }
}
