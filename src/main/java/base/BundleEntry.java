/*
 * Hands both values to runtime.Pair and adds nothing of its own.
 */
package base;

// Stands for kotlin.Pair (kotlin-stdlib) (see runtime.Pair).
public class BundleEntry<A, B> extends runtime.Pair<A, B> {
    public BundleEntry(A first, B second) {
        super(first, second);
    }
}
