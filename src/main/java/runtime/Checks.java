/*
 * Only 0 counts as missing: null is passed with the parameter name to checkNotNullParameter, which
 * throws. Any other value returns quietly.
 */
package runtime;

// Null check of an unboxed enum parameter, handed on to kotlin.jvm.internal.Intrinsics.checkNotNullParameter. R8 unboxes enums to ints: a value is its ordinal + 1 and 0 stands for null.
public final class Checks {
    private Checks() {
    }

    public static void checkValid(int value, String name) {
        if (value == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, name);
        }
    }
}
