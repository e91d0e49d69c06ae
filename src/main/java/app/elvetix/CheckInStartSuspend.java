/*
 * Coroutine body that runs when a check-in starts. It makes the progress view in the fragment's
 * content binding visible and completes with Unit, without suspending.
 */
package app.elvetix;

import android.view.View;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

@ji.e_2(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment$onCheckInStart$2", f = "ElvetixFragment.kt", l = {}, m = "invokeSuspend")
public final class CheckInStartSuspend extends ji.SuspendLambda implements Function2 {

    public final ElvetixFragment fragment;

    public CheckInStartSuspend(ElvetixFragment elvetixFragment, Continuation<? super CheckInStartSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = elvetixFragment;
    }

    // Each call builds a fresh instance bound to the same fragment and ignores the scope argument.
    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new CheckInStartSuspend(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CheckInStartSuspend) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // The view is only shown here; CheckInSuccessSuspend hides it again.
        this.fragment.getBinding().getContent().progress.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }
}
