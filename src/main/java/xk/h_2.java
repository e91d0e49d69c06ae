package xk;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

/** Joins kotlin-reflect's ErrorTypeKind constants that callers use. */
public final class h_2 {
    public static final ErrorTypeKind ERROR_FLEXIBLE_TYPE = ErrorTypeKind.ERROR_FLEXIBLE_TYPE;

    private h_2() {
    }
}
