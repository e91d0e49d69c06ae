/*
 * Click callback that ignores the clicked view and passes its bound location item to the adapter's
 * onItemClick function, which is read at click time.
 */
package locationlist;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import jvm.Lambda;

public final class ItemClickHandler extends Lambda implements Function1<View, kotlin.Unit> {
    public final LocationListAdapter owner;
    public final ListItem.LocationItem item;

    public ItemClickHandler(LocationListAdapter locationListAdapter, ListItem.LocationItem locationItem) {
        super(1);
        this.owner = locationListAdapter;
        this.item = locationItem;
    }

    @Override
    public kotlin.Unit invoke(View obj) {
        // The view must still be non-null even though it is unused.
        Intrinsics.checkNotNullParameter(obj, "it");
        this.owner.onItemClick.invoke(this.item);
        return kotlin.Unit.INSTANCE;
    }
}
