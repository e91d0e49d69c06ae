/*
 * Subclasses runtime.Pair, passing first and second through unchanged.
 */
package lang;

// Stands for kotlin.Pair (kotlin-stdlib) (see runtime.Pair).
public class Pair<A, B> extends runtime.Pair<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }
}
