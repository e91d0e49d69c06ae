/*
 * Wraps a FirebaseApp and keeps its application context from construction; b() uses the default
 * app, which must already be initialized, or getInstance throws.
 */
package b5;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/** Hands on to com.google.firebase.FirebaseApp: b() = getInstance(), a = its application context, a() checks it is live. */
public final class d_2 {
    public final FirebaseApp app;
    public final Context a;

    public d_2(FirebaseApp app) {
        this.app = app;
        this.a = app.getApplicationContext();
    }

    public static d_2 b() {
        return new d_2(FirebaseApp.getInstance());
    }

    public void a() {
        app.getApplicationContext();
    }
}
