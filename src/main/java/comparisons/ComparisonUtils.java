package comparisons;

// Joins kotlin.comparisons.ComparisonsKt (kotlin-stdlib).
public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
}
