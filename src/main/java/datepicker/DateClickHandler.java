/*
 * Click callback bound to one date button: it works out the holder's current adapter position,
 * moves the adapter's selection there with change notifications for the old and new rows, then
 * passes the item's date and that position to onDateSelected.
 */
package datepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import dates.DateItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class DateClickHandler extends Lambda implements Function1 {
    public final DatePickerAdapter.DatePickerViewHolder holder;
    public final DatePickerAdapter adapter;
    public final DateItem item;

    public DateClickHandler(DatePickerAdapter.DatePickerViewHolder datePickerViewHolder, DatePickerAdapter datePickerAdapter, DateItem dateItem) {
        super(1);
        this.holder = datePickerViewHolder;
        this.adapter = datePickerAdapter;
        this.item = dateItem;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // Position falls back to -1 unless the holder is bound, sits in a RecyclerView that has an
        // adapter, and that adapter is the holder's binding adapter.
        int i = -1;
        RecyclerView.ViewHolder holder = this.holder;
        RecyclerView.Adapter adapter = holder.getBindingAdapter();
        if (adapter != null) {
            RecyclerView recyclerView = (RecyclerView) holder.itemView.getParent();
            RecyclerView.Adapter adapter2 = recyclerView != null ? recyclerView.getAdapter() : null;
            if (adapter2 != null) {
                // The position is read at click time rather than at bind time, so it follows rows
                // that moved after binding; -1 means the view has no position.
                int position = recyclerView.getChildAdapterPosition(holder.itemView);
                if (position != -1 && holder.getBindingAdapter() == adapter2) {
                    i = position;
                }
            }
        }
        DatePickerAdapter datePickerAdapter = this.adapter;
        // notifyItemChanged receives the old index before it is overwritten and the new one after. Either may be
        // -1.
        datePickerAdapter.notifyItemChanged(datePickerAdapter.selectedPosition);
        datePickerAdapter.selectedPosition = i;
        datePickerAdapter.notifyItemChanged(i);
        Function2 function2 = this.adapter.onDateSelected;
        if (function2 != null) {
            // Runs after the selection and notifications, so the callback sees selectedPosition
            // already updated; it may receive -1.
            function2.invoke(this.item.date, Integer.valueOf(i));
        }
        return Unit.INSTANCE;
    }
}
