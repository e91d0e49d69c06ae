/*
 * Gives Java callers two static entry points. logWarning writes through Logging at WARN level, and
 * bindFeature registers a feature factory under its key through FeatureUtils.
 */
package common;

import app.container.Binding;
import app.logging.LogLevel;
import app.util.FeatureUtils;
import app.util.Logging;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import kotlin.jvm.functions.Function2;

/** Warning logging as Java calls it (see app.util.Logging), and FeatureUtils.provideFeature. */
public final class CoreExtensions {
    private CoreExtensions() {
    }

    /**
     * All arguments pass to Logging.write unchanged. The only difference from LogUtils.log is the
     * fixed WARN level.
     */
    public static void logWarning(logging.Logger logger, String message, String tag, Throwable throwable, Object[] args, int mask) {
        Logging.write(LogLevel.WARN, logger, message, tag, throwable, args, mask);
    }

    /**
     * factory is a raw Function2, so its argument and result types are not checked when compiling.
     */
    public static Binding bindFeature(registry.Registrar registrar, FeatureKey featureKey, Function2 factory) {
        return FeatureUtils.provideFeature(registrar, featureKey, factory);
    }
}
