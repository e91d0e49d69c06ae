/*
 * A Runnable that, when run, asks the view it holds to be measured and laid out again.
 */
package tasks;

import android.view.View;

/**
 * Lays a view out again once its text's line limit has changed (the text on image widget posts it
 * after fitting its title to its container). The kind is the compiled call's; it names no other work.
 */
public final class ReflowRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ReflowRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // requestLayout schedules a new measure and layout pass rather than doing it right away.
        view.requestLayout();
    }
}
