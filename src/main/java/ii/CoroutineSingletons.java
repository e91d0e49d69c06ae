package ii;

// Joins kotlin.coroutines.intrinsics.CoroutineSingletons (kotlin-stdlib): the COROUTINE_SUSPENDED marker.
public final class CoroutineSingletons {
    public static final kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    private CoroutineSingletons() {
    }
}
