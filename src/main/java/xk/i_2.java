package xk;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

import vk.a0_2;

/** Hands on to kotlin-reflect's ErrorUtils (c = createErrorType). */
public final class i_2 {
    private i_2() {
    }

    public static a0_2 c(ErrorTypeKind kind, String... formatParams) {
        return new a0_2(ErrorUtils.createErrorType(kind, formatParams));
    }
}
