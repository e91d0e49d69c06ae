package reflect;

// Joins kotlin.reflect.KTypeProjection (kotlin-stdlib): its Companion.
public final class KTypeProjection {
    public static final kotlin.reflect.KTypeProjection.Companion Companion = kotlin.reflect.KTypeProjection.Companion;

    private KTypeProjection() {
    }
}
