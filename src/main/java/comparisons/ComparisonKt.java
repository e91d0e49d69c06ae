package comparisons;

// Joins kotlin.comparisons.ComparisonsKt (kotlin-stdlib).
public final class ComparisonKt {
    private ComparisonKt() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
}
