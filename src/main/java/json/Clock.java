/*
 * Reports wall-clock time in milliseconds through the Firebase installations Clock interface,
 * reading System.currentTimeMillis anew on every call.
 */
package json;

/** Joins com.google.firebase.installations.time.Clock: the system clock, shared as instance. */
public final class Clock implements com.google.firebase.installations.time.Clock {
    public static Clock instance;

    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
