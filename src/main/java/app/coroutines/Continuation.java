/*
 * Represents a continuation that exposes its context and accepts a result.
 */
package app.coroutines;

/**
 * コルーチンの継続を表す。
 */
public interface Continuation<T> {

    CoroutineContext getContext();

    /**
     * 指定された結果で継続を再開
     */
    void resumeWith(Object result);
}
