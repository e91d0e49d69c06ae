/*
 * Integer.hashCode returns the int itself, so hashOf(3) is 3.
 */
package hashing;

// R8-synthesized hashCode of an unboxed enum value. R8 unboxes enums to ints: a value is its ordinal + 1 and 0 stands for null.
public final class HashCodes {
    private HashCodes() {
    }

    public static int hashOf(int value) { return Integer.hashCode(value); }
}
