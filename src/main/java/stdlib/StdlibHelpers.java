package stdlib;

// Joins kotlin.collections.MapsKt.mapCapacity and kotlin.ResultKt.throwOnFailure (kotlin-stdlib).
public final class StdlibHelpers {
    private StdlibHelpers() {
    }

    public static int mapCapacity(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }

    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
}
