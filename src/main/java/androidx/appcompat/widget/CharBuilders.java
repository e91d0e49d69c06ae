/*
 * Appends to an empty builder, because passing the char to the constructor would widen it to an
 * int capacity.
 */
package androidx.appcompat.widget;

/** R8 outline helper: a StringBuilder that starts with a char. */
public final class CharBuilders {
    private CharBuilders() {
    }

    public static StringBuilder startingWith(char start) {
        return new StringBuilder().append(start);
    }
}
