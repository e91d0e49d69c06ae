/*
 * t_3 holds the first constructor argument in a public final field; both values also go to
 * runtime.Pair.
 */
package di;

// Stands for kotlin.Pair (kotlin-stdlib), whose fields the callers read as t_3/u (see runtime.Pair).
public class i_2<A, B> extends runtime.Pair<A, B> {
    public final A t_3;

    public i_2(A first, B second) {
        super(first, second);
        this.t_3 = first;
    }
}
