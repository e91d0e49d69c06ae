/*
 * Continuation base that keeps a context and an intercepted continuation v. The one-argument
 * constructor takes its context from the given continuation, or null when none is given.
 */
package ji;

public abstract class c_2 extends a_2 {
    public transient hi.d_2<Object> v;
    public final hi.f_2 u_2;

    public c_2(hi.d_2<Object> continuation, hi.f_2 context) {
        super(continuation);
        this.u_2 = context;
    }

    public c_2(hi.d_2<Object> continuation) {
        this(continuation, continuation != null ? continuation.c() : null);
    }

    @Override
    public hi.f_2 c() {
        hi.f_2 context = this.u_2;
        // c() throws if the context is null, so a c_2 built with neither a continuation nor a
        // context cannot report one.
        kotlin.jvm.internal.Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    public void u() {
        hi.d_2<Object> continuation = this.v;
        if (continuation != null && continuation != this) {
            // Hand the intercepted continuation back to the context's interceptor
            hi.f_2 context = c();
            int interceptorKey = hi.e_2.j;
            hi.f_2.a_2 element = context.d(hi.e_2.a_2.t);
            kotlin.jvm.internal.Intrinsics.checkNotNull(element);
            ((hi.e_2) element).h0(continuation);
        }
        this.v = b_2.t;
    }
}
