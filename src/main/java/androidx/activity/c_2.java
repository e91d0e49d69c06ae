/*
 * a returns a fresh builder already holding start, ready for appends.
 */
package androidx.activity;

/** R8 outline helper: a StringBuilder that starts with the given text. */
public final class c_2 {
    private c_2() {
    }

    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
