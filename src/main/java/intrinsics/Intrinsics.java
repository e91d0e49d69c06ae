/*
 * Static null-safety and equality checks, each offered under its library name and again under a
 * one-letter name, and both names forward to the same library call. A stack-trace trimmer is also
 * included. Subclasses inherit these statics, so any of them reaches the same checks.
 */
package intrinsics;

// Joins kotlin.jvm.internal.Intrinsics (kotlin-stdlib): static forwarders under the names the callers use;
// the other names of Intrinsics extend this class.
public class Intrinsics {
    protected Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }

    public static void j(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }

    public static void checkNotNullExpressionValue(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void i(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

    public static boolean b(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }

    public static void checkNotNull(Object value) { kotlin.jvm.internal.Intrinsics.checkNotNull(value); }

    public static void checkNotNull(Object value, String message) { kotlin.jvm.internal.Intrinsics.checkNotNull(value, message); }

    public static void throwUninitializedPropertyAccessException(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    public static void A(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }

    /** Drops the frames above the last call into the named class (the library keeps its own version package-private). */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
        StackTraceElement[] stack = throwable.getStackTrace();
        // A value of -1 means the class was never found, so the copy starts at 0 and the trace
        // stays whole.
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            // Keeps the last matching frame, not the first. With frames A, B, A, C and A named,
            // everything up to the second A goes and only C remains.
            if (classNameToDrop.equals(stack[i].getClassName())) last = i;
        }
        // If the named class owns the final frame, last + 1 equals the length and the trace
        // becomes empty. The same throwable is changed and returned.
        throwable.setStackTrace(java.util.Arrays.copyOfRange(stack, last + 1, stack.length));
        return throwable;
    }
}
