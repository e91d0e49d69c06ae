package app.binding;

import android.view.View;

import viewbinding.ViewBinding;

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
}
