/*
 * Base whose context is fixed to hi.h_2.t_3. The constructor rejects a non-null continuation with
 * any other context, and c() returns that fixed context.
 */
package ji;

public abstract class g_2 extends a_2 {
    public g_2(hi.d_2<Object> continuation) {
        super(continuation);
        if (continuation != null && continuation.c() != hi.h_2.t_3) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public hi.f_2 c() {
        return hi.h_2.t_3;
    }
}
