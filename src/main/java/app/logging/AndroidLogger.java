/*
 * Sends each log call to the platform log and then, when a next logger is set, passes the same
 * call on unchanged, so loggers can be chained one after another.
 */
package app.logging;

import android.content.Context;
import android.util.Log;

/** Writes to the Android log, then hands the line on to the next logger. */
public final class AndroidLogger extends logging.BaseLogger {
    public final Context context;
    public final logging.Logger next;

    public AndroidLogger(Context context, logging.Logger next) {
        this.context = context;
        this.next = next;
    }

    @Override
    public void log(LogLevel level, String message, String tag, Throwable throwable) {
        // DEBUG, INFO and WARN map to their platform priorities; anything else, including a null
        // level, is written at ERROR.
        int priority = level == LogLevel.DEBUG ? Log.DEBUG : level == LogLevel.INFO ? Log.INFO
                : level == LogLevel.WARN ? Log.WARN : Log.ERROR;
        String line = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        // A null or empty tag is logged as "App"; the stack trace is added only to this line, so
        // the next logger gets the bare message.
        Log.println(priority, tag == null || tag.isEmpty() ? "App" : tag, line);
        if (next != null) {
            next.log(level, message, tag, throwable);
        }
    }
}
