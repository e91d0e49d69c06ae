/*
 * Forwards every argument unchanged to FeatureUtils.logErrorDefault, so the meaning of args and
 * mask is set there, not here.
 */
package app.util;

import logging.Logger;

/** FeatureUtils' error logging with default arguments, under its shortened name. */
public final class g_2 {
    private g_2() {}

    public static void g(Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        FeatureUtils.logErrorDefault(logger, message, tag, throwable, args, mask);
    }
}
