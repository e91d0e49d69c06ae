/*
 * Binds a radio filter layout: a LinearLayout root holding a RadioGroup and two labels.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class RadioFilterBinding implements ViewBinding {
    public final LinearLayout root;

    public final MaterialTextView firstLabel;

    public final MaterialTextView secondLabel;

    public final RadioGroup radioGroup;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The RadioGroup comes second, ahead of the labels, unlike the field order, so callers must
     * pass the views in this order.
     */
    public RadioFilterBinding(LinearLayout root, RadioGroup radioGroup, MaterialTextView firstLabel, MaterialTextView secondLabel) {
        this.root = root;
        this.radioGroup = radioGroup;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
