/*
 * Places a label horizontally and then reveals a view. It sets wrap-content ConstraintLayout
 * parameters on the label, with a left margin, and then registers a ShowViewRunnable with
 * OneShotPreDrawListener.a for the view.
 */
package app.eventlist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import view.OneShotPreDrawListener;

public final class CenterIndicatorRunnable implements Runnable {
    public final int centerX;
    public final MaterialTextView label;
    public final View view;

    public CenterIndicatorRunnable(View view2, MaterialTextView materialTextView, int i) {
        this.view = view2;
        this.label = materialTextView;
        this.centerX = i;
    }

    public final void run() {
        View view2 = this.view;
        TextView textView = this.label;
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
        layoutParams.h = 0;
        layoutParams.k = 0;
        layoutParams.q = 0;
        // The margin centres the measured view on centerX. For example, centerX 200 with a
        // measured width of 80 gives a left margin of 200 - 40 = 160. The view must already be
        // measured; otherwise its width reads 0 and the margin equals centerX.
        layoutParams.setMargins(this.centerX - (view2.getMeasuredWidth() / 2), 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        Runnable showView = new ShowViewRunnable(view2);
        OneShotPreDrawListener.a(view2, showView);
    }
}
