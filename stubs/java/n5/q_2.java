package n5;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the crash reporter's controller: keeps the latest log lines and the non-fatal
 * reports (each with the log as it stood) in memory; d is its worker.
 */
public final class q_2 {
    static final int MAX_LOG_LINES = 64;

    public final g_2 d = new g_2();
    public final List<String> log = new ArrayList<>();
    public final List<String> reports = new ArrayList<>();

    synchronized void writeToLog(long elapsedMillis, String line) {
        // The log keeps the last 64 lines and drops the oldest, while Crashlytics bounds its log
        // by size, 64 KB, not by lines.
        if (log.size() == MAX_LOG_LINES) {
            log.remove(0);
        }
        log.add(elapsedMillis + " " + line);
    }

    synchronized void writeNonFatal(long timeMillis, Throwable throwable, Thread thread) {
        String report = timeMillis + " " + thread.getName() + " " + Log.getStackTraceString(throwable) + "\n" + String.join("\n", log);
        reports.add(report);
        Log.w("CrashReporter", report);
    }
}
