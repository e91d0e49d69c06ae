package gi;

// Joins kotlin.comparisons.ComparisonsKt (kotlin-stdlib); b=compareValues.
public final class b_2 {
    private b_2() {
    }

    public static <T extends Comparable<?>> int b(T a, T b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
}
