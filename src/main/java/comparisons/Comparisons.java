package comparisons;

// Joins kotlin.comparisons.ComparisonsKt (kotlin-stdlib); b=compareValues.
public final class Comparisons {
    private Comparisons() {
    }

    public static <T extends Comparable<?>> int b(T a, T b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
}
