/*
 * A singleton three-argument merge function handed to RegionsResolver. It is called with the URL
 * substitutor, the default value and the decoded stored value.
 */
package app.location;

import app.localstorage.LocalStorageUrlSubstitutor;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionsMerger extends Lambda implements Function3 {

    public static final RegionsMerger INSTANCE = new RegionsMerger();

    public RegionsMerger() {
        super(3);
    }

    // Always keeps the stored value and ignores the default.
    @Override
    public Object invoke(Object urlSubstitutor, Object defaultValue, Object storedValue) {
        // The substitutor is only null-checked, so a null throws before any value is returned.
        Intrinsics.checkNotNullParameter((LocalStorageUrlSubstitutor) urlSubstitutor, "<anonymous parameter 0>");
        return storedValue;
    }

}
