/*
 * Holds a loading state's views: a ConstraintLayout root, a TextView and a ProgressBar. All three
 * come from the caller, and getRoot returns the root layout.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    public final ProgressBar progress;
    public final ConstraintLayout root;
    public final TextView text;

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
