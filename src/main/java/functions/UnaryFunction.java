package functions;

// Joins kotlin.jvm.functions.Function1 (kotlin-stdlib).
public interface UnaryFunction<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
