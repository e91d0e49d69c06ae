/*
 * Holds a single static concatenation of two strings; a null on either side becomes "null".
 */
package strings;

/** R8 outline helper: joins two strings. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
