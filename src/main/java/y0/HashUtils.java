package y0;

/** R8's outline of a data class's hash step: the running hash plus the field's hash, times the multiplier. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(String field, int hash, int multiplier) {
        return (hash + field.hashCode()) * multiplier;
    }
}
