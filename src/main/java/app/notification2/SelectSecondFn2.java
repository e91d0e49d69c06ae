/*
 * Selector used by TokenProvider; it always returns its third argument, the stored token, and
 * ignores the default.
 */
package app.notification2;

import app.localstorage.LocalStorageUrlSubstitutor;
import kotlin.jvm.functions.Function3;
import qi.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SelectSecondFn2 extends Lambda implements Function3 {
    public static final SelectSecondFn2 instance = new SelectSecondFn2();

    public SelectSecondFn2() {
        super(3);
    }

    /**
     * Only the substitutor argument must be non-null; the stored value, null or not, becomes the
     * result.
     */
    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object substitutor, Object defaultValue, Object storedValue) {
        Intrinsics.checkNotNullParameter((LocalStorageUrlSubstitutor) substitutor, "<anonymous parameter 0>");
        return storedValue;
    }
}
