/*
 * Inflates the image widget layout into a given parent and binds its card and image. Both children
 * are required and are looked up in the parent in order; the first missing one stops the binding
 * with its resource name. The parent becomes the root, and each child is also exposed under a
 * second field name.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.allevan.starwarscelebration.R;

import views.ViewLookup;

import androidx.viewbinding.ViewBinding;

public final class ImageWidgetBinding implements ViewBinding {
    public final MaterialCardView card;
    public final AppCompatImageView image;
    /** The card and the image under the names the widget layouts read them by. */
    public final MaterialCardView cardView;
    public final AppCompatImageView imageView;
    public final View root;

    public ImageWidgetBinding(
        final View rootView,
        final MaterialCardView card,
        final AppCompatImageView image
    ) {
        this.root = rootView;
        this.card = card;
        this.image = image;
        this.cardView = card;
        this.imageView = image;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ImageWidgetBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // With a parent given, this call attaches the layout and returns the parent, so the
        // searches below run in the parent.
        inflater.inflate(R.layout.image_widget, parent);
        // id tracks the required view that could not be found
        int id = R.id.cardView;
        final MaterialCardView card = (MaterialCardView) ViewLookup.findChildViewById(parent, R.id.cardView);
        if (card != null) {
            // Advanced before the image lookup so a missing image reports its own id rather than
            // the card's.
            id = R.id.imageView;
            final AppCompatImageView image = (AppCompatImageView) ViewLookup.findChildViewById(parent, R.id.imageView);
            if (image != null) {
                return new ImageWidgetBinding(parent, card, image);
            }
        }
        String resourceName = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
