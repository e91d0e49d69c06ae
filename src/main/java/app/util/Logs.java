/*
 * Forwards to Logging.log: an ERROR line, with mask bits 2 and 4 clearing tag and throwable.
 */
package app.util;

/** Error logging under the name the services' decoder calls it by (see Logging). */
public final class Logs {
    private Logs() {
    }

    public static void error(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        Logging.log(logger, message, tag, throwable, args, mask);
    }
}
