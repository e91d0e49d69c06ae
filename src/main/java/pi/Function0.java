package pi;

// Joins kotlin.jvm.functions.Function0 (kotlin-stdlib).
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
