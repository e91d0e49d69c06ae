/*
 * Supplies DiffUtil with identity and content checks for six list item types, picked by the int
 * given to the constructor: 0 schedule items, 1 dates, 2 filter entries, 3 inbox entries, 4 search
 * entries, and any other value location list items. areItemsTheSame decides whether two entries
 * are the same row, and DiffUtil calls areContentsTheSame only for such pairs to decide whether
 * the row needs redrawing. Each branch casts without checking, so the objects passed must be of
 * the type that belongs to the kind.
 */
package activitydetail;

import androidx.recyclerview.widget.DiffUtil;

import com.allevan.lorroren.search.logic.SearchEntry;

import filter.selector.FilterListItem;
import inbox.ui.InboxAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import locationlist.ListItem;
import dates.DateItem;

public final class ItemDiffCallback
extends DiffUtil.ItemCallback {
    public final int $kind;

    public ItemDiffCallback(int n) {
        this.$kind = n;
    }

    @Override
    public boolean areContentsTheSame(Object object, Object object2) {
        switch (this.$kind) {
            case 0: {
                ScheduleItemAdapterData scheduleItemAdapterData = (ScheduleItemAdapterData)object;
                ScheduleItemAdapterData scheduleItemAdapterData2 = (ScheduleItemAdapterData)object2;
                // Relies on ScheduleItemAdapterData.equals, which compares the item data and both
                // flags.
                return Intrinsics.areEqual((Object)scheduleItemAdapterData, (Object)scheduleItemAdapterData2);
            }
            case 1: {
                DateItem dateItem = (DateItem)object;
                DateItem dateItem2 = (DateItem)object2;
                // Uses DateItem's own equals, so any field difference counts as a change.
                return Intrinsics.areEqual((Object)dateItem, (Object)dateItem2);
            }
            case 2: {
                FilterListItem filterListItem = (FilterListItem)object;
                FilterListItem filterListItem2 = (FilterListItem)object2;
                // Same runtime class and title, plus the same checked flag for option items; for
                // other items both sides give null, so only class and title count. Two OptionItems
                // titled X, one checked and one not, are the same item but changed.
                return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(filterListItem.getClass()), Reflection.getOrCreateKotlinClass(filterListItem2.getClass())) && Intrinsics.areEqual((Object)filterListItem.getTitle(), (Object)filterListItem2.getTitle()) && Intrinsics.areEqual((Object)(filterListItem instanceof FilterListItem.OptionItem ? Boolean.valueOf(((FilterListItem.OptionItem)filterListItem).checked) : null), (Object)(filterListItem2 instanceof FilterListItem.OptionItem ? Boolean.valueOf(((FilterListItem.OptionItem)filterListItem2).checked) : null));
            }
            case 3: {
                InboxAdapter.Item item = (InboxAdapter.Item)object;
                InboxAdapter.Item item2 = (InboxAdapter.Item)object2;
                // Notifications compare title, text and time only; any two headers count as
                // unchanged, and a mixed pair is always changed.
                if (item instanceof InboxAdapter.NotificationItem && item2 instanceof InboxAdapter.NotificationItem) {
                    return Intrinsics.areEqual((Object)((InboxAdapter.NotificationItem)item).title, (Object)((InboxAdapter.NotificationItem)item2).title) && Intrinsics.areEqual((Object)((InboxAdapter.NotificationItem)item).text, (Object)((InboxAdapter.NotificationItem)item2).text) && Intrinsics.areEqual((Object)((InboxAdapter.NotificationItem)item).time, (Object)((InboxAdapter.NotificationItem)item2).time);
                }
                if (item instanceof InboxAdapter.HeaderItem && item2 instanceof InboxAdapter.HeaderItem) {
                    return true;
                }
                return false;
            }
            case 4: {
                SearchEntry.ViewData viewData = (SearchEntry.ViewData)object;
                SearchEntry.ViewData viewData2 = (SearchEntry.ViewData)object2;
                // Only TitleSubtitle entries can be unchanged; any other ViewData pair is always
                // reported changed, and the route link is checked on top of the fields the
                // identity check uses.
                return viewData instanceof SearchEntry.ViewData.TitleSubtitle && viewData2 instanceof SearchEntry.ViewData.TitleSubtitle && Intrinsics.areEqual((Object)((SearchEntry.ViewData.TitleSubtitle)viewData).title, (Object)((SearchEntry.ViewData.TitleSubtitle)viewData2).title) && Intrinsics.areEqual((Object)((SearchEntry.ViewData.TitleSubtitle)viewData).subtitle, (Object)((SearchEntry.ViewData.TitleSubtitle)viewData2).subtitle) && Intrinsics.areEqual((Object)((SearchEntry.ViewData.TitleSubtitle)viewData).image, (Object)((SearchEntry.ViewData.TitleSubtitle)viewData2).image) && Intrinsics.areEqual((Object)viewData.getRouteLink(), (Object)viewData2.getRouteLink());
            }
            default: {
                ListItem listItem = (ListItem)object;
                ListItem listItem2 = (ListItem)object2;
                // Only location items can be unchanged; every other ListItem pair reads as
                // changed.
                return listItem instanceof ListItem.LocationItem && listItem2 instanceof ListItem.LocationItem && Intrinsics.areEqual((Object)listItem, (Object)listItem2);
            }
        }
    }

    @Override
    public boolean areItemsTheSame(Object object, Object object2) {
        switch (this.$kind) {
            case 0: {
                // Schedule items match on the id of their inner data, so edits to other fields
                // update the row instead of replacing it.
                return ((ScheduleItemAdapterData)object).scheduleItemData.id == ((ScheduleItemAdapterData)object2).scheduleItemData.id;
            }
            case 1: {
                DateItem dateItem = (DateItem)object;
                DateItem dateItem2 = (DateItem)object2;
                // Dates are the same row when their date values are equal, whatever else differs.
                return Intrinsics.areEqual((Object)dateItem.date, (Object)dateItem2.date);
            }
            case 2: {
                FilterListItem filterListItem = (FilterListItem)object;
                FilterListItem filterListItem2 = (FilterListItem)object2;
                // Identity is class plus title; the checked flag is left to areContentsTheSame.
                return Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(filterListItem.getClass()), Reflection.getOrCreateKotlinClass(filterListItem2.getClass())) && Intrinsics.areEqual((Object)filterListItem.getTitle(), (Object)filterListItem2.getTitle());
            }
            case 3: {
                InboxAdapter.Item item = (InboxAdapter.Item)object;
                InboxAdapter.Item item2 = (InboxAdapter.Item)object2;
                Object object3 = null;
                Object object4 = null;
                // Notifications match by id and headers by label; a notification against a header
                // is never the same item.
                if (item instanceof InboxAdapter.NotificationItem && item2 instanceof InboxAdapter.NotificationItem) {
                    object3 = ((InboxAdapter.NotificationItem)item).id;
                    object4 = ((InboxAdapter.NotificationItem)item2).id;
                } else if (item instanceof InboxAdapter.HeaderItem && item2 instanceof InboxAdapter.HeaderItem) {
                    object3 = ((InboxAdapter.HeaderItem)item).label;
                    object4 = ((InboxAdapter.HeaderItem)item2).label;
                } else {
                    return false;
                }
                return Intrinsics.areEqual((Object)object3, (Object)object4);
            }
            case 4: {
                SearchEntry.ViewData viewData = (SearchEntry.ViewData)object;
                SearchEntry.ViewData viewData2 = (SearchEntry.ViewData)object2;
                // Search entries are identified by title, subtitle and image together, so a
                // changed title gives a new row rather than an update.
                return viewData instanceof SearchEntry.ViewData.TitleSubtitle && viewData2 instanceof SearchEntry.ViewData.TitleSubtitle && Intrinsics.areEqual((Object)((SearchEntry.ViewData.TitleSubtitle)viewData).title, (Object)((SearchEntry.ViewData.TitleSubtitle)viewData2).title) && Intrinsics.areEqual((Object)((SearchEntry.ViewData.TitleSubtitle)viewData).subtitle, (Object)((SearchEntry.ViewData.TitleSubtitle)viewData2).subtitle) && Intrinsics.areEqual((Object)((SearchEntry.ViewData.TitleSubtitle)viewData).image, (Object)((SearchEntry.ViewData.TitleSubtitle)viewData2).image);
            }
            default: {
                ListItem listItem = (ListItem)object;
                ListItem listItem2 = (ListItem)object2;
                // Only location items have an identity, their locationId; other types never match,
                // even against themselves.
                boolean bl = listItem instanceof ListItem.LocationItem && listItem2 instanceof ListItem.LocationItem && Intrinsics.areEqual((Object)((ListItem.LocationItem)listItem).locationId, (Object)((ListItem.LocationItem)listItem2).locationId);
                return bl;
            }
        }
    }
}
