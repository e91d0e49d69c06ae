package pi;

// Joins kotlin.jvm.functions.Function1 (kotlin-stdlib).
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
