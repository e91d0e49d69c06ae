/*
 * An empty class with a private constructor, so it is never instantiated and does nothing.
 */
package fl;

// Stands for kotlin.text.CharsKt (kotlin-stdlib) as the owner class named by the isWhitespace function references.
public final class a_2 {
    private a_2() {
    }
}
