package support;

import app.logging.LogLevel;
import app.util.Logging;

/** Error logging as Java calls it (see app.util.Logging). */
public final class Extensions {
    private Extensions() {
    }

    public static void logError(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        Logging.write(LogLevel.ERROR, logger, message, tag, throwable, args, mask);
    }
}
