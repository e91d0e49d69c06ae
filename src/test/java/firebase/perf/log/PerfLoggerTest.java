/*
 * Switches the default locale to Germany, where a decimal comma would appear if formatting
 * followed the locale. The finally block restores both the locale and the shared logger's enabled
 * flag, so later tests see neither change.
 */
package firebase.perf.log;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import start.HostApplication;

/** The performance log writes nothing until it is enabled, then each line, formatted the same in every locale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class PerfLoggerTest {
    @Test
    public void linesReachTheLogOnlyOnceEnabled() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            PerfLogger logger = PerfLogger.getInstance();
            // The log is cleared first so that the empty check sees only this call's output.
            ShadowLog.clear();
            logger.debugFormatted("Trace took %.1f ms", 2.5);
            assertEquals(List.of(), ShadowLog.getLogsForTag("FirebasePerformance"));

            logger.enabled = true;
            logger.debugFormatted("Trace took %.1f ms", 2.5);
            logger.warn("Session stopped");
            List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("FirebasePerformance");
            // Each call keeps its own level and order under the "FirebasePerformance" tag:
            // debugFormatted logs at DEBUG and warn logs at WARN.
            assertEquals(List.of(Log.DEBUG, Log.WARN), lines.stream().map(line -> line.type).toList());
            // "2.5" with a dot shows that the format ignores Locale.GERMANY, which would have
            // given "2,5".
            assertEquals(List.of("Trace took 2.5 ms", "Session stopped"), lines.stream().map(line -> line.msg).toList());
        } finally {
            Locale.setDefault(locale);
            PerfLogger.getInstance().enabled = false;
        }
    }
}
