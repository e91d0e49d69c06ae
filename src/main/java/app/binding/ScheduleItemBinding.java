/*
 * Binds a schedule entry in one of two layouts: kind 0, a ConstraintLayout built by bind from its
 * children and a nested StageBinding, and kind 1, a CoordinatorLayout whose views come from the
 * caller. The fields whose class differs between the layouts are typed Object, and getRoot casts
 * rootLayout to match kind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.starwarscelebration.R;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class ScheduleItemBinding implements ViewBinding {
    /**
     * An AppCompatImageView for kind 0, a LinearLayout for kind 1.
     */
    public final Object iconView;

    /**
     * A nested StageBinding for kind 0 but a MaterialButton for kind 1, so callers must check kind
     * before casting.
     */
    public final Object stageBinding;

    public final MaterialTextView dayView;

    public final MaterialTextView timeView;

    public final AppCompatImageView addRemoveIcon;

    public final Object rootLayout;

    // Selects which layout this binding wraps and so the type of its root view
    public final int kind;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return (ConstraintLayout)rootLayout;
            default: return (CoordinatorLayout)rootLayout;
        }
    }

    public ScheduleItemBinding(ConstraintLayout rootLayout, AppCompatImageView addRemoveIcon, AppCompatImageView iconView, StageBinding stageBinding, MaterialTextView dayView, MaterialTextView timeView) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.addRemoveIcon = addRemoveIcon;
        this.iconView = iconView;
        this.stageBinding = stageBinding;
        this.dayView = dayView;
        this.timeView = timeView;
    }

    public ScheduleItemBinding(CoordinatorLayout rootLayout, MaterialTextView dayView, LinearLayout iconView, AppCompatImageView addRemoveIcon, MaterialButton stageBinding, MaterialTextView timeView) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.dayView = dayView;
        this.iconView = iconView;
        this.addRemoveIcon = addRemoveIcon;
        this.stageBinding = stageBinding;
        this.timeView = timeView;
    }

    public static ScheduleItemBinding bind(View view) {
        // i holds the id of the lookup being tried, so when one returns null and control falls
        // through to the exception, the message names that view; if scheduleItemIv is missing, the
        // checks stop there and the message ends with the full resource name of scheduleItemIv.
        int i = R.id.scheduleItemAddRemove;
        AppCompatImageView addRemoveIcon = (AppCompatImageView) ViewFinder.findChildViewById(view, i);
        if (addRemoveIcon != null) {
            i = R.id.scheduleItemIv;
            AppCompatImageView iconView = (AppCompatImageView) ViewFinder.findChildViewById(view, i);
            if (iconView != null) {
                i = R.id.scheduleItemStage;
                View stageView = ViewFinder.findChildViewById(view, i);
                if (stageView != null) {
                    // The stage child is bound with StageBinding.bind, which throws its own
                    // exception if the stage's children are missing, before the day and time
                    // lookups run.
                    StageBinding stageBinding = StageBinding.bind(stageView);
                    i = R.id.scheduleItemTvDayOfEvent;
                    MaterialTextView dayView = (MaterialTextView) ViewFinder.findChildViewById(view, i);
                    if (dayView != null) {
                        i = R.id.scheduleItemTvTimeOfEvent;
                        MaterialTextView timeView = (MaterialTextView) ViewFinder.findChildViewById(view, i);
                        if (timeView != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException after all five children were found.
                            return new ScheduleItemBinding((ConstraintLayout) view, addRemoveIcon, iconView, stageBinding, dayView, timeView);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
