package app.elvetix;

import android.view.View;

import di.s_2;

import kotlinx.coroutines.CoroutineScope;

import pi.p;

/**
 * Coroutine body run when a check-in starts. It only shows the progress view, which
 * CheckInSuccessSuspend hides again.
 */
@ji.e_2(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment$onCheckInStart$2", f = "ElvetixFragment.kt", l = {}, m = "invokeSuspend")
public final class CheckInStartSuspend extends ji.i_2 implements p {

    public final ElvetixFragment fragment;

    public CheckInStartSuspend(ElvetixFragment elvetixFragment, hi.d_2<? super CheckInStartSuspend> continuation) {
        super(2, (hi.d_2) continuation);
        this.fragment = elvetixFragment;
    }

    @Override
    public final hi.d_2<s_2> f(Object obj, hi.d_2<?> continuation) {
        // A fresh instance is built for each launch, so every run gets its own continuation.
        return (hi.d_2<s_2>) (hi.d_2) new CheckInStartSuspend(this.fragment, (hi.d_2) continuation);
    }

    @Override
    public Object l(Object obj, Object obj2) {
        return ((CheckInStartSuspend) f((CoroutineScope) obj, (hi.d_2) obj2)).t(s_2.a);
    }

    @Override
    public final Object t(Object obj) {
        g.b_2.R(obj);
        this.fragment.getBinding().getContent().progress.setVisibility(View.VISIBLE);
        return s_2.a;
    }
}
