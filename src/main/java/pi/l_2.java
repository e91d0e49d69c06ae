package pi;

// Joins kotlin.jvm.functions.Function1 (kotlin-stdlib); the callers implement and call invoke as p.
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R p(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return p(p1);
    }
}
