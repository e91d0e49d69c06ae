package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SplitViewBinding implements ViewBinding {
    public final View firstView;

    public final Object secondView;

    // Identifies which layout this binding wraps
    public final int kind;

    /**
     * Every kind returns firstView, so kind never changes the root.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return firstView;
            default: return firstView;
        }
    }

    /**
     * secondView is kept as Object, so reading it needs a cast.
     */
    public SplitViewBinding(View firstView, View secondView, int kind) {
        this.kind = kind;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /** The binding of a timeline stage view (R.layout.timeline_stage_view merged into it): the view and its label. */
    public static SplitViewBinding bind(View view) {
        return new SplitViewBinding(view, view.findViewById(com.allevan.starwarscelebration.R.id.timelineStageLabel), 1);
    }
}
