/*
 * Pairs a root view with one MaterialTextView, both supplied by the caller; getRoot returns the
 * root as given.
 */
package app.ui.bindings;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
    public final View root;
    public final MaterialTextView text;

    public TextBinding(
        final View rootView,
        final MaterialTextView text
    ) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
