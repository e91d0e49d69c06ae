/*
 * Provider lambda bound to OkHttpClient in AndroidAssembly; every invocation returns a new
 * OkHttpClient built from a default Builder, so separate resolutions receive separate client
 * instances.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class HttpClientProvider extends Lambda implements Function2 {
    public static final HttpClientProvider instance = new HttpClientProvider();

    @Override
    public Object invoke(Object bindProvider, Object args) {
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(args, "it");
        return new OkHttpClient(new OkHttpClient.Builder());
    }

    public HttpClientProvider() {
        super(2);
    }
}
