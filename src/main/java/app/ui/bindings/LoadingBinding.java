package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

public final class LoadingBinding implements LayoutBinding {
    public final ProgressBar progress;
    public final ConstraintLayout root;
    public final TextView text;

    /**
     * text comes before progress, the reverse of the field order.
     */
    public LoadingBinding(
        final ConstraintLayout rootView,
        final TextView text,
        final ProgressBar progress
    ) {
        this.root = rootView;
        this.text = text;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
