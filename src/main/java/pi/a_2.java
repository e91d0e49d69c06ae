package pi;

// Joins kotlin.jvm.functions.Function0 (kotlin-stdlib); the callers implement and call invoke as b.
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R b();

    @Override
    default R invoke() {
        return b();
    }
}
