/*
 * With getStackTraceElement given a default, an implementer has only getCallerFrame left to write.
 */
package ji;

// Joins kotlin.coroutines.jvm.internal.CoroutineStackFrame (kotlin-stdlib); a frame here names no stack element.
public interface CoroutineStackFrame extends kotlin.coroutines.jvm.internal.CoroutineStackFrame {
    @Override
    default StackTraceElement getStackTraceElement() {
        return null;
    }
}
