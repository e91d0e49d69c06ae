/*
 * Kotlin function reference of arity one to the OkHttpClientImpl constructor, used by
 * ServiceProviderAdapter to wrap a resolved OkHttpClient.
 */
package app.di2;

import app.httpclient.OkHttpClientImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory extends FunctionReferenceImpl implements Function1 {
    public static final ApiServiceFactory instance = new ApiServiceFactory();

    public ApiServiceFactory() {
        super(1, OkHttpClientImpl.class, "<init>", "<init>(Lokhttp3/OkHttpClient;)V", 0);
    }

    @Override
    public Object invoke(Object client) {
        // The argument must be an OkHttpClient: any other type fails this cast, and null fails the
        // check below.
        OkHttpClient p1 = (OkHttpClient) client;
        Intrinsics.checkNotNullParameter(p1, "p0");
        return new OkHttpClientImpl(p1);
    }
}
