/*
 * ListAdapter of DateItem rows shown as DatePickerButton views with a single selection:
 * onBindViewHolder checks the button whose index equals selectedPosition and attaches a
 * DateClickHandler that moves the selection and calls onDateSelected, while each list update is
 * forwarded to onSelectionChanged.
 */
package datepicker;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import activitydetail.ItemDiffCallback;

import app.ui.interaction.ViewExtensionsKt;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

import kotlin.Unit;

import java.time.ZonedDateTime;
import java.util.List;

import dates.DateItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import theme.AppTheme;

public final class DatePickerAdapter extends ListAdapter {
    /**
     * Index of the checked row; it starts at 0, so the first row is checked until a click changes
     * it, and -1 checks none.
     */
    public int selectedPosition;
    /**
     * Despite the name, it is called with the whole new list on every list change; null means no
     * listener.
     */
    public Function1<? super List<DateItem>, Unit> onSelectionChanged;
    /**
     * Receives the clicked item's date and its position; may be null.
     */
    public Function2<? super ZonedDateTime, ? super Integer, Unit> onDateSelected;

    public static final class DatePickerViewHolder extends RecyclerView.ViewHolder {
        public final DatePickerButton dateButton;

        public DatePickerViewHolder(DatePickerButton datePickerButton) {
            super(datePickerButton);
            this.dateButton = datePickerButton;
        }
    }

    public DatePickerAdapter() {
        super(new ItemDiffCallback(1));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DatePickerViewHolder holder = (DatePickerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads the row from the current list, so i must be within its size.
        Object data = getCurrentList().get(i);
        DateItem item = (DateItem) data;
        holder.dateButton.setDate(item);
        DatePickerButton datePickerButton = holder.dateButton;
        int i2 = this.selectedPosition;
        datePickerButton.setChecked(i2 == i);
        // A new handler is made on every bind, capturing this holder and the item bound now.
        ViewExtensionsKt.setOnSafeClickListenerWithDefaults(holder.dateButton, 0, new DateClickHandler(holder, this, item), 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        DatePickerButton datePickerButton = new DatePickerButton(context);
        AppTheme appTheme = AppTheme.INSTANCE;
        // The background comes from the shared theme palette's surface color.
        datePickerButton.setBackgroundColor(AppTheme.palette.surface.toColor());
        return new DatePickerViewHolder(datePickerButton);
    }

    @Override
    public void onCurrentListChanged(List list, List currentList) {
        Intrinsics.checkNotNullParameter(list, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
        Function1<? super List<DateItem>, Unit> function1 = this.onSelectionChanged;
        if (function1 != null) {
            ((Function1) function1).invoke(currentList);
        }
    }
}
