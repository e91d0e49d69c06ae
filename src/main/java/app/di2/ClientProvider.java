package app.di2;

import app.common.DateComparisons;
import app.coroutines.DispatcherDefaults;
import app.zip.extract.ZipExtractor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Provides a new ZipExtractor per call, each with a scope built from
 * DispatcherDefaults.defaultDispatcher.
 */
public final class ClientProvider extends Lambda implements Function2 {
    public static final ClientProvider instance = new ClientProvider();

    @Override
    public Object invoke(Object bindProvider, Object it) {
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ZipExtractor(DateComparisons.scopeOf(DispatcherDefaults.defaultDispatcher));
    }

    public ClientProvider() {
        super(2);
    }
}
