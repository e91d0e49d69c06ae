/*
 * Pairs a root view with its MaterialButton; getRoot returns the root given to the constructor,
 * which may differ from the button.
 */
package app.ui.bindings;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonBinding implements ViewBinding {
    public final MaterialButton button;
    public final View root;

    public ButtonBinding(
        final View rootView,
        final MaterialButton button
    ) {
        this.root = rootView;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
