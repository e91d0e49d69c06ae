/*
 * Writes debug, info, warning and error messages to the Android log under the FirebasePerformance
 * tag, but only while enabled is true; otherwise every method returns without output. getInstance
 * hands out one shared logger, and its constructor creates or reuses the shared LogSink.
 */
package firebase.perf.log;

import android.util.Log;

import java.util.Locale;

public class PerfLogger {
    public static volatile PerfLogger instance;
    /**
     * Starts false, so all output is suppressed until a caller switches it on.
     */
    public boolean enabled = false;
    public final LogSink logger;

    public PerfLogger() {
        LogSink sink;
        // Locking on the LogSink class stops two constructing threads from each creating a
        // separate sink.
        synchronized (LogSink.class) {
            if (LogSink.instance == null) {
                LogSink.instance = new LogSink();
            }
            sink = LogSink.instance;
        }
        this.logger = sink;
    }

    public void debug(String message) {
        if (this.enabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    public void debugFormatted(String format, Object... params) {
        if (this.enabled) {
            // Locale.ENGLISH keeps numbers formatted the same whatever the device locale, and
            // formatting is skipped entirely while the logger is disabled.
            String message = String.format(Locale.ENGLISH, format, params);
            Log.d("FirebasePerformance", message);
        }
    }

    public void errorFormatted(String format, Object... params) {
        if (this.enabled) {
            String message = String.format(Locale.ENGLISH, format, params);
            Log.e("FirebasePerformance", message);
        }
    }

    public void infoFormatted(String format, Object... params) {
        if (this.enabled) {
            String message = String.format(Locale.ENGLISH, format, params);
            Log.i("FirebasePerformance", message);
        }
    }

    public void warn(String message) {
        if (this.enabled) {
            Log.w("FirebasePerformance", message);
        }
    }

    public void warnFormatted(String format, Object... params) {
        if (this.enabled) {
            String message = String.format(Locale.ENGLISH, format, params);
            Log.w("FirebasePerformance", message);
        }
    }

    public static PerfLogger getInstance() {
        // Double-checked locking: the volatile field lets threads that skip the lock see a fully
        // built instance.
        if (instance == null) {
            synchronized (PerfLogger.class) {
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }
}
