/*
 * Adapted reference to RemindersFragment.onReminderIntervalSelected, with the Function1 shape that
 * IntervalClickHandler's callback takes. It unboxes the minutes and launches
 * OnReminderIntervalSelectedLambda in the fragment's view-lifecycle scope, returning Unit rather
 * than the Job.
 */
package app.reminders2;

import androidx.lifecycle.LifecycleOwner;

import app.util.DependencyResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;

public final class RemindersFragmentReference extends AdaptedFunctionReference implements Function1 {
    public RemindersFragmentReference(Object obj) {
        super(1, obj, RemindersFragment.class, "onReminderIntervalSelected", "onReminderIntervalSelected(I)Lkotlinx/coroutines/Job;", 8);
    }

    @Override
    public Object invoke(Object obj) {
        int minutes = ((Number) obj).intValue();
        RemindersFragment remindersFragment = (RemindersFragment) this.receiver;
        KProperty<Object>[] properties = RemindersFragment.bindingProperties;
        // getViewLifecycleOwner throws when the fragment has no view, so this must only be invoked
        // while the view exists. The launched work is tied to that view's lifecycle scope.
        LifecycleOwner viewLifecycleOwner = remindersFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        BuildersKt.launch$default(DependencyResolver.scopeOf(viewLifecycleOwner), null, null, new OnReminderIntervalSelectedLambda(minutes, remindersFragment, null), 3, null);
        return Unit.INSTANCE;
    }
}
