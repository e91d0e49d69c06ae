/*
 * Process-wide holder. Field a is volatile, so a thread that reads it without taking the lock
 * still sees an instance another thread has published.
 */
package h5;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The shared FirebaseAnalytics instance (a) and the lock (b) that guards its creation. */
public final class a_2 {
    public static volatile FirebaseAnalytics a;
    public static final Object b = new Object();

    private a_2() {
    }
}
