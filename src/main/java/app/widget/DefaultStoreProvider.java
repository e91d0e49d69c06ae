/*
 * Shared no-argument function that returns BundleUtils.resolveTracker for the current
 * ServiceLocator, looking it up again on each call without caching.
 */
package app.widget;

import app.util.BundleUtils;
import app.util.ServiceLocator;

import qi.j_2;

public final class DefaultStoreProvider extends j_2 implements kotlin.jvm.functions.Function0 {
    public static final DefaultStoreProvider INSTANCE = new DefaultStoreProvider();

    public DefaultStoreProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return BundleUtils.resolveTracker(ServiceLocator.current());
    }
}
