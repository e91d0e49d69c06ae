/*
 * e turns a stored value back into an ordinal: e(3) returns 2, and e(0) returns -1.
 */
package q;

// R8-synthesized helper for unboxed enums: e = ordinal. R8 unboxes enums to ints: a value is its ordinal + 1 and 0 stands for null.
public final class f_2 {
    private f_2() {
    }

    public static int e(int value) { return value - 1; }
}
