/*
 * Makes the stored view visible when run.
 */
package app.eventlist;

import android.view.View;

public final class ShowViewRunnable implements Runnable {
    public final View view;

    public ShowViewRunnable(View view2) {
        this.view = view2;
    }

    public final void run() {
        // Nothing here hides the view again.
        this.view.setVisibility(View.VISIBLE);
    }
}
