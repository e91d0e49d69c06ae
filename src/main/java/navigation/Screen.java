/*
 * An immutable pair of strings, a screen name and a class name, with value equality, hashing and a
 * readable text form over both fields.
 */
package navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class Screen {
    public static final Companion Companion = new Companion(null);
    public final String klass;
    public final String name;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise the other object must be a Screen whose
        // name and klass both match.
        if (this != obj) {
            if (!(obj instanceof Screen)) {
                return false;
            }
            Screen screen = (Screen) obj;
            if (!Intrinsics.areEqual(this.name, screen.name) || !Intrinsics.areEqual(this.klass, screen.klass)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines name first and klass second with multiplier 31, e.g. name "a" (hash 97) and
        // klass "b" (hash 98) give 97 * 31 + 98 = 3105; swapping the two strings changes the
        // result.
        return (this.name.hashCode() * 31) + this.klass.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as Screen(name=Home, klass=HomeActivity).
        StringBuilder sb = new StringBuilder();
        sb.append("Screen(name=");
        sb.append(this.name);
        sb.append(", klass=");
        sb.append(this.klass);
        sb.append(')');
        return sb.toString();
    }

    /** The screen of the given name and class, as Kotlin callers build it. */
    public static Screen create(String name, String klass) {
        return new Screen(name, klass);
    }

    /** The same, under the name the activities list calls it by (analytics.named). */
    public static Screen named(String name, String klass) {
        return create(name, klass);
    }

    public Screen(String name, String klass) {
        // Both fields are required non-null, which hashCode relies on when it calls hashCode on
        // them.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(klass, "klass");
        this.name = name;
        this.klass = klass;
    }
}
