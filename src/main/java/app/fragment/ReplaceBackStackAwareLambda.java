package app.fragment;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.fragment.BaseFragmentKt;
import app.util.BundleUtils;

import kotlin.coroutines.Continuation;

import ji.DebugMetadata;
import ji.SuspendLambda;

import functions.Function2;

import result.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import transition.Fade;
import transition.Slide;
import transition.Transition;

/**
 * Coroutine body that swaps newFragment into containerViewId with transitions set on both
 * fragments. Nothing in it suspends, so the whole replace runs in one step.
 */
@DebugMetadata(c = "com.allevan.lorroren.FragmentManagerExtensionsKt$replaceBackStackAware$1", f = "FragmentManagerExtensions.kt", l = {}, m = "invokeSuspend")
public final class ReplaceBackStackAwareLambda extends SuspendLambda implements Function2 {
    public final FragmentManager fragmentManager;
    public final Fragment currentFragment;
    public final boolean addToBackStack;
    public final Fragment newFragment;
    public final int containerViewId;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        // Each invoke builds a fresh instance bound to the given completion and runs it at once,
        // so no state carries over between calls.
        ReplaceBackStackAwareLambda replaceBackStackAwareLambda = new ReplaceBackStackAwareLambda(this.fragmentManager, this.currentFragment, this.addToBackStack, this.newFragment, this.containerViewId, completion);
        Unit unit = Unit.INSTANCE;
        replaceBackStackAwareLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before any fragment is touched.
        ResultKt.throwOnFailure(obj);
        FragmentManager fragmentManager = this.fragmentManager;
        Fragment fragment = this.currentFragment;
        boolean addToBackStack = this.addToBackStack;
        Fragment fragment2 = this.newFragment;
        int containerViewId = this.containerViewId;
        BackStackRecord backStackRecord = new BackStackRecord(fragmentManager);
        // This one Fade goes on the current fragment and the new one. It is also left in place for
        // j when neither flag below holds.
        Transition transition = new Fade();
        fragment.u().k = transition;
        if (addToBackStack) {
            fragmentManager.U();
        }
        fragment2.u().i = transition;
        // The back-enabled check wins over flag 16. Only one Slide is ever chosen.
        if (BundleUtils.isBackEnabled(fragment2)) {
            // 8388613 is Gravity.END
            transition = new Slide(8388613);
            transition.interpolator = new AccelerateInterpolator();
        } else if (BundleUtils.hasFlag16(fragment2)) {
            // 80 is Gravity.BOTTOM
            transition = new Slide(80);
            transition.interpolator = new AccelerateInterpolator();
        }
        fragment2.u().j = transition;
        // The new fragment's k slot always gets a separate decelerating Fade(2), whatever was
        // picked above.
        Fade fade = new Fade(2);
        fade.interpolator = new DecelerateInterpolator();
        fragment2.u().k = fade;
        backStackRecord.g(containerViewId, fragment2);
        // Only back-stack entries are named, and the name is the new fragment's description.
        if (addToBackStack) {
            backStackRecord.c(BaseFragmentKt.describeFragment(fragment2));
        }
        // All transitions are assigned before this call.
        backStackRecord.e();
        return Unit.INSTANCE;
    }

    // Arity 2 matches invoke(scope, continuation).
    public ReplaceBackStackAwareLambda(FragmentManager fragmentManager, Fragment fragment, boolean z, Fragment fragment2, int i, Continuation continuation) {
        super(2, continuation);
        this.fragmentManager = fragmentManager;
        this.currentFragment = fragment;
        this.addToBackStack = z;
        this.newFragment = fragment2;
        this.containerViewId = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReplaceBackStackAwareLambda(this.fragmentManager, this.currentFragment, this.addToBackStack, this.newFragment, this.containerViewId, (Continuation) completion);
    }
}
