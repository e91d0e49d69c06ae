/*
 * Observer that StickyHeaderDecoration registers on its adapter, so that a data change drops the
 * decoration's cached header and the next draw rebuilds it.
 */
package app.ui.bind;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterDataObserver extends RecyclerView.AdapterDataObserver {
    // Any adapter change invalidates the cached sticky header.
    @Override
    public void onChanged() {
        this.owner.currentHeader = null;
    }

    public final StickyHeaderDecoration owner;

    public AdapterDataObserver(StickyHeaderDecoration owner) {
        super();
        this.owner = owner;
    }
}
