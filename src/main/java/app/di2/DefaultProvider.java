/*
 * Fallback Logger provider that AndroidAssembly uses when it has no Context; each call returns a
 * fresh NoOpLogger and uses its arguments only to reject null.
 */
package app.di2;

import app.logging.noop.NoOpLogger;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultProvider extends Lambda implements Function2 {
    /**
     * One stateless instance is reused wherever this provider is registered.
     */
    public static final DefaultProvider instance = new DefaultProvider();

    @Override
    public Object invoke(Object bindProvider, Object argsRepName) {
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(argsRepName, "it");
        return new NoOpLogger();
    }

    public DefaultProvider() {
        super(2);
    }
}
