/*
 * c starts a builder by appending the char rather than passing it as a constructor argument. b
 * appends the int's decimal form to text.
 */
package androidx.appcompat.widget;

/** R8 outline helpers: a builder that starts with a char, and a string followed by an int. */
public final class w {
    private w() {
    }

    public static StringBuilder c(char start) {
        return new StringBuilder().append(start);
    }

    public static String b(String text, int value) {
        return text + value;
    }
}
