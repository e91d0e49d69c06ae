/*
 * of, newBuilder and builder are three more names for create, which returns a new StringBuilder
 * holding start. Every call gives a separate builder.
 */
package androidx.activity;

/** R8 outline helper: a StringBuilder that starts with the given text, under the names its callers use. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(String start) {
        return create(start);
    }

    public static StringBuilder newBuilder(String start) {
        return create(start);
    }

    public static StringBuilder builder(String start) {
        return create(start);
    }
}
