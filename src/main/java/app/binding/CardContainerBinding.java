/*
 * Wraps the views of one of several layouts behind a single ViewBinding, with kind choosing how
 * the stored root is cast. Only bind builds an instance here, with kind 1, so the root is a
 * ConstraintLayout and the image and label sit in firstView and secondView for the typed getters
 * to cast back.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.allevan.starwarscelebration.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class CardContainerBinding implements ViewBinding {
    /**
     * Typed Object because its class depends on kind; getRoot and getConstraintLayout cast it, and
     * a kind that does not match the view's class makes the cast throw ClassCastException.
     */
    public final Object cardView;

    public final Object firstView;

    public final Object secondView;

    public final Object extraView;

    // Selects which layout this binding wraps and so the type of its root view
    public final int kind;

    /** The root of a layout whose root is a ConstraintLayout (the image collection's item), else null. */
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return (MaterialCardView)cardView;
            case 1: return getConstraintLayout();
            case 2: return (View)cardView;
            case 3: return (View)cardView;
            default: return getConstraintLayout();
        }
    }

    /**
     * Both branches cast cardView, so this works only when cardView is a ConstraintLayout, as for
     * kind 1 or any value outside 0 to 3; otherwise the cast throws.
     */
    public ConstraintLayout getConstraintLayout() {
        switch (kind) {
            case 1: return (ConstraintLayout)cardView;
            default: return (ConstraintLayout)cardView;
        }
    }

    public CardContainerBinding(View cardView, View firstView, View secondView, Object extraView, int kind) {
        this.kind = kind;
        this.cardView = cardView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.extraView = extraView;
        // Null when cardView is not a ConstraintLayout, including when it is null, so callers get
        // a typed root only for the matching layouts.
        this.root = cardView instanceof ConstraintLayout ? (ConstraintLayout) cardView : null;
    }

    /** The image collection's item (image_collection_item_layout): its image, then its label. */
    public static CardContainerBinding bind(View root) {
        return new CardContainerBinding(root, root.findViewById(R.id.imageCollectionItemImage), root.findViewById(R.id.imageCollectionItemLabel), null, 1);
    }

    public ShapeableImageView getImageCollectionItemImage() {
        return (ShapeableImageView) firstView;
    }

    public MaterialTextView getImageCollectionItemLabel() {
        return (MaterialTextView) secondView;
    }
}
