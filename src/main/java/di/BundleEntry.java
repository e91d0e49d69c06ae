/*
 * key and value hold the same references as runtime.Pair's first and second; both are set once and
 * are final.
 */
package di;

// Stands for kotlin.Pair (kotlin-stdlib), whose fields the callers read as key/value (see runtime.Pair).
public class BundleEntry<A, B> extends runtime.Pair<A, B> {
    public final A key;
    public final B value;

    public BundleEntry(A first, B second) {
        super(first, second);
        this.key = first;
        this.value = second;
    }
}
