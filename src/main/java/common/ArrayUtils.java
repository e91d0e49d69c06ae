/*
 * Builds the int values of enums that are numbered from 1 rather than from 0.
 */
package common;

/** Helpers for enums that are passed around as ints. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The values 1..count of such an enum. */
    public static int[] ordinals(int count) {
        // A count of 3 gives {1, 2, 3} and a count of 0 gives an empty array. A negative count
        // throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
