/*
 * Selector used by RegistrationProvider; it always returns the stored value, its third argument,
 * and ignores the default.
 */
package app.notification2;

import app.localstorage.LocalStorageUrlSubstitutor;
import kotlin.jvm.functions.Function3;
import qi.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SelectSecondFn extends Lambda implements Function3 {

    public static final SelectSecondFn instance = new SelectSecondFn();

    public SelectSecondFn() {
        super(3);
    }

    /**
     * Only the substitutor is checked for null; a null stored value is returned as it is.
     */
    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object substitutor, Object defaultValue, Object storedValue) {
        Intrinsics.checkNotNullParameter((LocalStorageUrlSubstitutor) substitutor, "<anonymous parameter 0>");
        return storedValue;
    }
}
