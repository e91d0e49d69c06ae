/*
 * Coroutine body that swaps a new fragment into a container view. invoke and create each build a
 * fresh copy carrying the same five values. invoke then runs invokeSuspend at once, without
 * suspending. The body sets the exit, enter, return and exit transitions on the two fragments,
 * replaces the container's content, optionally records a back stack entry, and commits.
 */
package app.fragment;

import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.fragment.BaseFragmentKt;
import app.util.BundleUtils;

import kotlin.coroutines.Continuation;

import ji.DebugMetadata;
import ji.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;

@DebugMetadata(c = "com.allevan.lorroren.FragmentManagerExtensionsKt$replaceBackStackAware$1", f = "FragmentManagerExtensions.kt", l = {}, m = "invokeSuspend")
public final class ReplaceBackStackAwareLambda extends SuspendLambda implements Function2 {
    public final FragmentManager fragmentManager;
    public final Fragment currentFragment;
    // When true, the transaction is named after the new fragment and pushed onto the back stack.
    public final boolean addToBackStack;
    public final Fragment newFragment;
    // Id of the container view whose content the new fragment replaces.
    public final int containerViewId;

    // Ignores the scope, runs the body right away on a new instance bound to the given
    // continuation, and returns Unit.
    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        ReplaceBackStackAwareLambda replaceBackStackAwareLambda = new ReplaceBackStackAwareLambda(this.fragmentManager, this.currentFragment, this.addToBackStack, this.newFragment, this.containerViewId, completion);
        Unit unit = Unit.INSTANCE;
        replaceBackStackAwareLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value holds a failure; otherwise the value is not used.
        ResultKt.throwOnFailure(obj);
        FragmentManager fragmentManager = this.fragmentManager;
        Fragment fragment = this.currentFragment;
        boolean addToBackStack = this.addToBackStack;
        Fragment fragment2 = this.newFragment;
        int containerViewId = this.containerViewId;
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        // This one Fade goes on the current fragment and the new one. It is also left in place as
        // the return transition when neither flag below holds.
        Transition transition = new Fade();
        fragment.setExitTransition(transition);
        fragment2.setEnterTransition(transition);
        // The back-enabled check is tested first. A fragment that passes both checks gets
        // Slide(Gravity.END), not the bottom slide.
        if (BundleUtils.isBackEnabled(fragment2)) {
            transition = new Slide(Gravity.END);
            transition.setInterpolator(new AccelerateInterpolator());
        } else if (BundleUtils.hasFlag16(fragment2)) {
            transition = new Slide(Gravity.BOTTOM);
            transition.setInterpolator(new AccelerateInterpolator());
        }
        fragment2.setReturnTransition(transition);
        // The new fragment's exit transition is always a separate decelerating Fade(2), whatever was
        // picked above.
        Fade fade = new Fade(2);
        fade.setInterpolator(new DecelerateInterpolator());
        fragment2.setExitTransition(fade);
        // Replaces whatever fragments the container currently holds with the new fragment.
        backStackRecord.replace(containerViewId, fragment2);
        if (addToBackStack) {
            // describeFragment of the new fragment names the entry, so pops by name must use that
            // same string.
            backStackRecord.addToBackStack(BaseFragmentKt.describeFragment(fragment2));
        }
        // commit schedules the transaction on the manager rather than running it inline.
        backStackRecord.commit();
        return Unit.INSTANCE;
    }

    // Arity 2 matches the scope and continuation that invoke receives.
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
        // The first argument is not used; only the completion differs from this instance.
        return (Continuation<Unit>) (Continuation) new ReplaceBackStackAwareLambda(this.fragmentManager, this.currentFragment, this.addToBackStack, this.newFragment, this.containerViewId, (Continuation) completion);
    }
}
