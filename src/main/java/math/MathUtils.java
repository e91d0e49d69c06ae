/*
 * Returns the largest of its arguments; it needs at least one, since values[0] seeds the running
 * maximum.
 */
package math;

/** The largest of the scores (fuzzywuzzy's PrimitiveUtils.max, which is not public). */
public final class MathUtils {
    private MathUtils() {
    }

    public static double max(double... values) {
        double max = values[0];
        for (double value : values) {
            max = Math.max(max, value);
        }
        return max;
    }
}
