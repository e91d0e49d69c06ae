package checks;

// Joins kotlin.jvm.internal.Intrinsics (kotlin-stdlib): static forwarders under the names the callers use. checkParameter=checkNotNullParameter.
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkParameter(Object value, String name) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name); }

    public static boolean areEqual(Object first, Object second) { return kotlin.jvm.internal.Intrinsics.areEqual(first, second); }
}
