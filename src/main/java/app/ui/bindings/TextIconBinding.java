/*
 * Binds a text view and an icon in a root whose type is picked by layoutKind. Icon and text are
 * each also exposed under a second field name, and the icon is held as Object since the second
 * constructor accepts any View. That constructor fixes kind 0.
 */
package app.ui.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TextIconBinding implements ViewBinding {
    public final int layoutKind;
    public final Object root;
    public final Object icon;
    public final MaterialTextView text;
    /** The same views under the names the links collection's rows read them by. */
    public final Object button;
    public final MaterialTextView label;

    public TextIconBinding(
        final ViewGroup root,
        final ImageView icon,
        final MaterialTextView text,
        int layoutKind
    ) {
        this.layoutKind = layoutKind;
        this.root = root;
        this.icon = icon;
        this.text = text;
        this.button = icon;
        this.label = text;
    }

    @Override
    public View getRoot() {
        return switch (this.layoutKind) {
            // Kind 0 casts to LinearLayout, 1 to ConstraintLayout and any other kind to
            // MaterialCardView; a root of another type throws ClassCastException.
            case 0 -> (LinearLayout) root;
            case 1 -> (ConstraintLayout) root;
            default -> (MaterialCardView) root;
        };
    }

    public TextIconBinding(
        final LinearLayout container,
        final MaterialTextView text,
        final View icon
    ) {
        this.layoutKind = 0;
        this.root = container;
        this.text = text;
        this.icon = icon;
        this.button = icon;
        this.label = text;
    }
}
