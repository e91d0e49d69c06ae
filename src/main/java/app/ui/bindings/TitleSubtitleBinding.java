/*
 * Holds a root view with title and subtitle MaterialTextViews, as supplied by the caller; getRoot
 * returns the root, which may be a different view from either text.
 */
package app.ui.bindings;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TitleSubtitleBinding implements ViewBinding {
    public final View root;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    public TitleSubtitleBinding(
        final View rootView,
        final MaterialTextView title,
        final MaterialTextView subtitle
    ) {
        this.root = rootView;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
