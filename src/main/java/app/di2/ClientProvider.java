/*
 * Shared provider lambda that AndroidAssembly binds to ZipClient; both arguments are only
 * null-checked and otherwise unused.
 */
package app.di2;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import app.zip.extract.ZipExtractor;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Provides a new ZipExtractor per call, each with a scope built from
 * Dispatchers.getDefault().
 */
public final class ClientProvider extends Lambda implements Function2 {
    public static final ClientProvider instance = new ClientProvider();

    @Override
    public Object invoke(Object bindProvider, Object it) {
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // The scope is created inside this call, so extractors returned by separate calls never
        // share a scope.
        return new ZipExtractor(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
    }

    public ClientProvider() {
        super(2);
    }
}
