/*
 * Holds two final references, and neither is checked for null.
 */
package runtime;

// Stands for kotlin.Pair (kotlin-stdlib), whose fields first/second the callers read as t/u; toPair hands it to the library.
public class Pair<A, B> {
    public final A t;
    public final B u;

    public Pair(A first, B second) {
        this.t = first;
        this.u = second;
    }

    /**
     * Each call builds a new kotlin.Pair around the same two references.
     */
    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(t, u);
    }
}
