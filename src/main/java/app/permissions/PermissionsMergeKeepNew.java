/*
 * Merge function for stored values: it ignores the old value and returns the new one, after
 * checking that the first argument is a non-null LocalStorageUrlSubstitutor.
 */
package app.permissions;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import jvm.Lambda;

import app.localstorage.LocalStorageUrlSubstitutor;

public final class PermissionsMergeKeepNew extends Lambda implements Function3 {
    public static final PermissionsMergeKeepNew INSTANCE = new PermissionsMergeKeepNew();

    public PermissionsMergeKeepNew() {
        super(3);
    }

    // Always keeps the newly read value.
    @Override
    public Object invoke(Object substitutor, Object oldValue, Object newValue) {
        // A first argument of any other type fails the cast here.
        Intrinsics.checkNotNullParameter((LocalStorageUrlSubstitutor) substitutor, "<anonymous parameter 0>");
        return newValue;
    }
}
