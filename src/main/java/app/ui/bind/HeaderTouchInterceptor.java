/*
 * Touch listener that StickyHeaderDecoration adds to its list. It claims any gesture that goes
 * down on the area covered by the cached header, so the touch does not reach the item drawn
 * beneath it.
 */
package app.ui.bind;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import di.Pair;

public final class HeaderTouchInterceptor extends RecyclerView.SimpleOnItemTouchListener {
    // Intercepts touches that go down on the sticky header area.
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        boolean intercept = false;
        // Action 0 is ACTION_DOWN. Only the start of a gesture is judged.
        if (motionEvent.getAction() == 0) {
            float clickY = motionEvent.getY();
            Pair<Integer, ? extends RecyclerView.ViewHolder> header = this.owner.currentHeader;
            RecyclerView.ViewHolder holder;
            View itemView;
            int bottom;
            if (header != null && (holder = header.second) != null && (itemView = holder.itemView) != null) {
                bottom = itemView.getBottom();
            } else {
                // With no cached header, the bottom is 0, so only a touch at y 0 or above is
                // intercepted.
                bottom = 0;
            }
            // The header is laid out at the origin, so its bottom equals its height. For a header
            // 48 px tall, a touch at y 30 is intercepted and one at y 60 passes through.
            if (clickY <= bottom) {
                intercept = true;
            }
        }
        return intercept;
    }

    public final StickyHeaderDecoration owner;

    public HeaderTouchInterceptor(StickyHeaderDecoration owner) {
        super();
        this.owner = owner;
    }
}
