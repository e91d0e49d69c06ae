/*
 * Binds the bottom sheet container layout: a LinearLayout root holding a fragment holder and a
 * swipe indicator. inflate creates the layout unattached and passes it to bind, which checks the
 * two required children in order and fails with the id of the first one it cannot find. The root
 * also serves as the container field.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import com.allevan.starwarscelebration.R;

import views.ViewLookup;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout container;
    public final ImageView swipeIndicator;

    public BottomSheetBinding(
        final LinearLayout rootView,
        final FragmentContainerView bottomSheetFragmentHolder,
        final LinearLayout container,
        final ImageView swipeIndicator
    ) {
        this.root = rootView;
        this.container = container;
        this.swipeIndicator = swipeIndicator;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates the bottom sheet container (layout bottom_sheet_dialog_fragment_container) and binds it. */
    public static BottomSheetBinding inflate(final LayoutInflater inflater) {
        // A null parent with attachToRoot false makes inflate return the inflated root itself.
        return bind(inflater.inflate(R.layout.bottom_sheet_dialog_fragment_container, null, false));
    }

    public static BottomSheetBinding bind(final View rootView) {
        // id tracks the required view that could not be found
        int id = R.id.bottom_sheet_fragment_holder;
        // The holder is required: a null result sends control to the error below with its id.
        final FragmentContainerView bottomSheetFragmentHolder =
                (FragmentContainerView) ViewLookup.findChildViewById(rootView, R.id.bottom_sheet_fragment_holder);
        if (bottomSheetFragmentHolder != null) {
            // The root must be a LinearLayout; another root type fails this cast with
            // ClassCastException.
            final var container = (LinearLayout) rootView;
            final ImageView swipeIndicator = (ImageView) ViewLookup.findChildViewById(rootView, R.id.swipe_indicator);
            if (swipeIndicator != null) {
                return new BottomSheetBinding(container, bottomSheetFragmentHolder, container, swipeIndicator);
            }
            // Reached only when the holder exists and the indicator is missing, so the message
            // names the indicator; with no holder it names the holder.
            id = R.id.swipe_indicator;
        }
        // getResourceName turns the id into its full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
