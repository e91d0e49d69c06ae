package qi;

// Joins kotlin.jvm.internal.FunctionBase (kotlin-stdlib); e = getArity.
public interface g_2<R> extends kotlin.jvm.internal.FunctionBase<R> {
    int e();

    @Override
    default int getArity() {
        return e();
    }
}
