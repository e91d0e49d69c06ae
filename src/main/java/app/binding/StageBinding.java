/*
 * Binds the views of a stage label in several layouts, with kind choosing which stored view
 * getRoot returns and how it is cast. bind builds kind 1 from a LinearLayout and fails on the
 * first missing child, bindTimelineItem builds kind 2 without checks, and the four-view
 * constructor fixes kind 3 with a FrameLayout root held in frameView.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.starwarscelebration.R;

import androidx.viewbinding.ViewBinding;
import views.ViewFinder;

public final class StageBinding implements ViewBinding {
    /**
     * The root for kinds 0 to 2 (a MaterialCardView or a LinearLayout), but a ShapeableImageView
     * for kind 3, whose root is in frameView.
     */
    public final Object primaryView;

    public final Object secondaryView;

    public final Object frameView;

    public final Object textView;

    // Selects which layout this binding wraps and so the type of its root view
    public final int kind;

    @Override
    public View getRoot() {
        switch (kind) {
            case 0: return (MaterialCardView)primaryView;
            case 1: return getLinearLayout();
            case 2: return getLinearLayout();
            default: return (FrameLayout)frameView;
        }
    }

    /**
     * Both branches cast primaryView, so this works only when it is a LinearLayout, as for kinds 1
     * and 2.
     */
    public LinearLayout getLinearLayout() {
        switch (kind) {
            case 1: return (LinearLayout)primaryView;
            default: return (LinearLayout)primaryView;
        }
    }

    public StageBinding(FrameLayout frameView, ShapeableImageView primaryView, MaterialTextView secondaryView, MaterialTextView textView) {
        this.kind = 3;
        this.frameView = frameView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.textView = textView;
    }

    public StageBinding(ViewGroup primaryView, View secondaryView, View frameView, Object textView, int kind) {
        this.kind = kind;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.frameView = frameView;
        this.textView = textView;
    }

    public static StageBinding bind(View view) {
        // i tracks the id being looked up, so the exception below names the first child that came
        // back null, such as stage_map_pin when the pin is missing.
        int i = R.id.stage_iv;
        AppCompatImageView stageImage = (AppCompatImageView) ViewFinder.findChildViewById(view, i);
        if (stageImage != null) {
            i = R.id.stage_map_pin;
            AppCompatImageView mapPin = (AppCompatImageView) ViewFinder.findChildViewById(view, i);
            if (mapPin != null) {
                i = R.id.stage_tv;
                MaterialTextView stageText = (MaterialTextView) ViewFinder.findChildViewById(view, i);
                if (stageText != null) {
                    // The image goes to secondaryView, the map pin to frameView and the text to
                    // textView; the root must be a LinearLayout or the cast throws.
                    return new StageBinding((LinearLayout) view, stageImage, mapPin, stageText, 1);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The binding of a timeline item (R.layout.timeline_schedule_item_view): kind 2, its title in
     * secondaryView, its My Schedule indicator in frameView and its time in textView.
     */
    public static StageBinding bindTimelineItem(View view) {
        return new StageBinding((LinearLayout) view, view.findViewById(R.id.timelineItemTitle), view.findViewById(R.id.timelineItemIndicator),
                view.findViewById(R.id.timelineItemTime), 2);
    }
}
