/*
 * Inflates the floating action button layout straight into a given parent and exposes the button
 * under two names. The parent, not the inflated layout, becomes the root, and the button is found
 * by id within the parent.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.allevan.starwarscelebration.R;

import views.ViewLookup;

import androidx.viewbinding.ViewBinding;

public final class FabBinding implements ViewBinding {
    public final FloatingActionButton fab;
    /** The same button, under the name the toolbar controllers read it by. */
    public final FloatingActionButton button;
    public final View root;

    public FabBinding(
        final View rootView,
        final FloatingActionButton fab
    ) {
        this.root = rootView;
        this.fab = fab;
        this.button = fab;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FabBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // With a non-null parent this form of inflate attaches the layout and returns the parent,
        // so the lookup below searches the parent.
        inflater.inflate(R.layout.navigate_fab_button, parent);
        final FloatingActionButton fab = (FloatingActionButton) ViewLookup.findChildViewById(parent, R.id.navigate_fab);
        if (fab == null) {
            String resourceName = parent.getResources().getResourceName(R.id.navigate_fab);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // getRoot will return the parent, which also holds any views it had before.
        return new FabBinding(parent, fab);
    }
}
