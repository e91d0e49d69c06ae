package t;

// Joins kotlin.jvm.internal.Intrinsics (kotlin-stdlib) under this name: the forwarders are intrinsics.Intrinsics'.
public final class Intrinsics extends intrinsics.Intrinsics {
    private Intrinsics() {
    }
}
