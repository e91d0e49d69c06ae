/*
 * Converts int-encoded enum values to ordinals and lists all values: ordinalOf(0), the null value,
 * gives -1, and valuesOf(3) gives 1, 2, 3.
 */
package enums;

// R8-synthesized helpers for unboxed enums. R8 unboxes enums to ints: a value is its ordinal + 1 and 0 stands for null.
public final class EnumUtils {
    private EnumUtils() {
    }

    public static int ordinalOf(int value) { return value - 1; }

    /** The values of an unboxed enum of count constants. */
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }
}
