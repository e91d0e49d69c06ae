package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/** Stand-in for firebase-perf's FirebasePerfOkHttpClient (not served): execute hands on to OkHttp's call.execute(). */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    /**
     * Only executes the call, whereas firebase-perf's execute also times it and logs a network
     * request metric, which nothing here records.
     */
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
