/*
 * Gives the card and row layouts of events one ViewBinding type, with kind telling getRoot and
 * getFrameLayout how to cast the Object-typed primaryView. Three constructors set kind: the
 * LinearLayout one fixes 0 and is used by inflate for an activity card, the five-view FrameLayout
 * one fixes 2, and the last takes kind from the caller, as bind does with 3 for a location row.
 * The typed getters cast the fields as the kind 0 layout fills them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.allevan.starwarscelebration.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class EventCardBinding implements ViewBinding {
    /**
     * Typed Object since its class differs by kind: a LinearLayout for 0, a MaterialCardView for
     * 1, a FrameLayout for 2 and 3, and a ConstraintLayout for any other value.
     */
    public final Object primaryView;

    public final Object tertiaryView;

    public final View secondaryView;

    public final Object titleView;

    public final Object subtitleView;

    // Selects which layout this binding wraps and so the type of its root view
    public final int kind;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return (LinearLayout)primaryView;
            case 1: return (MaterialCardView)primaryView;
            case 2: return getFrameLayout();
            case 3: return getFrameLayout();
            default: return (ConstraintLayout)primaryView;
        }
    }

    /**
     * Casts primaryView whatever the kind, so it succeeds only for kinds whose root is a
     * FrameLayout, such as 2 and 3; for kind 0 it throws ClassCastException.
     */
    public FrameLayout getFrameLayout() {
        switch (kind) {
            case 2: return (FrameLayout)primaryView;
            default: return (FrameLayout)primaryView;
        }
    }

    public EventCardBinding(LinearLayout primaryView, ShapeableImageView tertiaryView, LinearLayout secondaryView, MaterialTextView titleView, MaterialTextView subtitleView) {
        this.kind = 0;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** Inflates R.layout.activity_item, an activity's card (kind 0), and adds it to parent when asked. */
    public static EventCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent supply the layout parameters,
        // while addView below does the attaching; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Ids are looked up with findViewById, so an absent id leaves its field null instead of
        // failing here.
        return new EventCardBinding((LinearLayout) root, root.findViewById(R.id.activity_item_iv), root.findViewById(R.id.activity_item_ll),
                root.findViewById(R.id.activity_item_tv_name), root.findViewById(R.id.activity_item_tv_subtitle));
    }

    /** The views of an activity's card (kind 0), by their ids. */
    public ShapeableImageView getActivityItemIv() {
        return (ShapeableImageView) tertiaryView;
    }

    public LinearLayout getActivityItemLl() {
        return (LinearLayout) secondaryView;
    }

    public MaterialTextView getActivityItemTvName() {
        return (MaterialTextView) titleView;
    }

    public MaterialTextView getActivityItemTvSubtitle() {
        return (MaterialTextView) subtitleView;
    }

    public EventCardBinding(FrameLayout primaryView, AppCompatImageView secondaryView, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView tertiaryView) {
        this.kind = 2;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tertiaryView = tertiaryView;
    }

    public EventCardBinding(FrameLayout primaryView, View secondaryView, View tertiaryView, TextView titleView, View subtitleView, int kind) {
        this.kind = kind;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** The row of the locations list (layout location_item): image, name and subtitle in the clickable row. */
    public static EventCardBinding bind(View root) {
        // Maps the row to secondaryView, the image to tertiaryView, the name to titleView and the
        // subtitle to subtitleView; kind 3 makes getRoot return the FrameLayout root through
        // getFrameLayout.
        return new EventCardBinding((FrameLayout) root, root.findViewById(R.id.location_item_row), root.findViewById(R.id.location_item_image),
                (TextView) root.findViewById(R.id.location_item_name), root.findViewById(R.id.location_item_subtitle), 3);
    }
}
