/*
 * Coroutine body that runs after a successful check-in. It expands the fragment's bottom sheet,
 * records a screen-tracking event through the shared DateTimeSettings, and finally hides the
 * progress view that CheckInStartSuspend showed.
 */
package app.elvetix;

import android.view.View;

import app.analytics.screen.ScreenTracking;

import app.datetime.DateTimeSettings;

import app.util.BundleUtils;
import app.util.ServiceLocator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.allevan.pelvalia.elvetix.ElvetixLayoutData;

import kotlin.Unit;

import ei.u;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import navigation.Screen;

import kotlin.jvm.functions.Function2;

@ji.e_2(c = "com.allevan.pelvalia.elvetix.ui.fragment.ElvetixFragment$onCheckInSuccess$2", f = "ElvetixFragment.kt", l = {}, m = "invokeSuspend")
public final class CheckInSuccessSuspend extends ji.SuspendLambda implements Function2 {

    public final ElvetixFragment fragment;

    public CheckInSuccessSuspend(ElvetixFragment elvetixFragment, Continuation<? super CheckInSuccessSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = elvetixFragment;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<kotlin.Unit>) (Continuation) new CheckInSuccessSuspend(this.fragment, (Continuation) continuation);
    }

    // invoke runs the body of a new instance from create with Unit, so each launch starts from
    // fresh state.
    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((CheckInSuccessSuspend) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);

        BottomSheetBehavior bottomSheetBehavior = this.fragment.getBottomSheetBehavior();
        // The behavior can be null; the sheet is then left unchanged and the remaining steps still
        // run.
        if (bottomSheetBehavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED.
            bottomSheetBehavior.setState(3);
        }
        // trackEvent receives the settings from ServiceLocator together with the ScreenTracking
        // built on the next line.
        DateTimeSettings dateTimeSettings = ServiceLocator.getDateTimeSettings();
        ElvetixFragment elvetixFragment = this.fragment;
        // The screen name is the layout's analytics name plus " Success". For example, "Fan Scan"
        // becomes "Fan Scan Success", logged under "pelvalia_fan_scan_checkin".
        BundleUtils.trackEvent(dateTimeSettings, new ScreenTracking(new Screen(((ElvetixLayoutData) elvetixFragment.getLayoutData()).getAnalytics().getName() + " Success", "pelvalia_fan_scan_checkin"), u.t_3));

        // Hiding the progress view comes last, so it stays visible while the sheet and analytics
        // calls run.
        this.fragment.getBinding().getContent().progress.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
