/*
 * Merge step for PersistedValueProperty values, reached through PropertyFactory; its first
 * argument must be a storage wrapper.
 */
package onboarding;

import app.localstorage.LocalStorageUrlSubstitutor;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// keeps the updated value, ignoring the previous one
public final class ValueMerger extends Lambda implements Function3 {
    /**
     * Shared instance used by OnboardingStorage and PropertyFactory.
     */
    public static final ValueMerger INSTANCE = new ValueMerger();

    @Override
    public Object invoke(Object storage, Object previousValue, Object updatedValue) {
        // Throws ClassCastException unless the first argument is a LocalStorageUrlSubstitutor, and
        // throws if it is null; invoke(storage, empty set, {a}) yields {a}.
        Intrinsics.checkNotNullParameter((LocalStorageUrlSubstitutor) storage, "<anonymous parameter 0>");
        return updatedValue;
    }

    public ValueMerger() {
        super(3);
    }
}
