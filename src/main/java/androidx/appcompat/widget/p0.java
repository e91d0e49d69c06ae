/*
 * c joins three strings in order. d appends the boolean as true or false, then end, to the given
 * builder and returns its text.
 */
package androidx.appcompat.widget;

/** R8 outline helpers: three-part concatenation, and a builder closed by a value and a char. */
public final class p0 {
    private p0() {
    }

    public static String c(String first, String second, String third) {
        return first + second + third;
    }

    public static String d(StringBuilder builder, boolean value, char end) {
        return builder.append(value).append(end).toString();
    }
}
