/*
 * Name used for scopes and stored properties. It is compared and hashed by its string value, so
 * equal names work as map keys.
 */
package app.localstorage;

import app.text.StringConcat;

public final class LocalStorageName {
    public static final NameCompanion Companion = new NameCompanion(null);
    /**
     * The pattern text admits "@", "%", or one or more lowercase letters, digits, underscores or
     * hyphens; "user_id" fits the text, "userId" does not.
     */
    public static final fl.i_2 NAME_PATTERN = new fl.i_2("^(?:@|%|[0-9a-z_-]+)$", 1);
    public final String value;

    public LocalStorageName(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "name");
        this.value = str;
        if (!NAME_PATTERN.a(str)) {
            throw new IllegalArgumentException(StringConcat.concat(str, " is not a valid LocalStorageName."));
        }
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof LocalStorageName) && kotlin.jvm.internal.Intrinsics.areEqual(((LocalStorageName) obj).value, this.value));
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }

    public static final class NameCompanion {
        public NameCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
