/*
 * Copies both arguments into public final fields, so Java callers read pair.first and pair.second
 * directly.
 */
package di;

// Stands for kotlin.Pair (kotlin-stdlib), whose fields the callers read as first/second (see runtime.Pair).
public class Pair<A, B> extends runtime.Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
