/*
 * Holds the list of filters shown in a filtering bar, with value semantics: two bars are equal
 * when their lists are equal, and each Filter is compared field by field. A Filter carries its id,
 * position, label, two display flags and a tap callback, so equality also depends on the callback
 * object. hashCode in both classes draws on the same fields that equals compares.
 */
package filterbar;

import androidx.activity.c_2;

import formatting.ListFormatter;

import hashing.HashUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FilteringBarData {

    public final List<Filter> filters;

    public FilteringBarData(List<Filter> filters) {
        this.filters = filters;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FilteringBarData)) return false;

        FilteringBarData data = (FilteringBarData) other;
        // Intrinsics.areEqual is a null-safe equals, so list equality follows List.equals: same
        // size and pairwise equal elements in order.
        if (!Intrinsics.areEqual(filters, data.filters)) return false;

        return true;
    }

    public int hashCode() {
        return filters.hashCode();
    }

    public String toString() {
        return ListFormatter.format(c_2.a("FilteringBarData(filters="), filters, ')');
    }

    public static final class Filter {

        public final String id;
        public final int index;
        public final String name;
        public final boolean showArrow;
        public final boolean isSelected;
        public final Function0<Unit> onTap;

        public Filter(String id, int index, String name, boolean showArrow, boolean isSelected, Function0<Unit> onTap) {
            // Only id is checked for null; equals accepts a null name or onTap, and hashCode maps
            // a null onTap to 0.
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
            this.index = index;
            this.name = name;
            this.showArrow = showArrow;
            this.isSelected = isSelected;
            this.onTap = onTap;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Filter)) return false;

            Filter filter = (Filter) other;
            if (!Intrinsics.areEqual(id, filter.id)) return false;
            if (index != filter.index) return false;
            if (!Intrinsics.areEqual(name, filter.name)) return false;
            if (showArrow != filter.showArrow) return false;
            if (isSelected != filter.isSelected) return false;
            // onTap is compared with its own equals, so two filters with identical data but
            // separate callback instances can compare unequal.
            if (!Intrinsics.areEqual(onTap, filter.onTap)) return false;

            return true;
        }

        public int hashCode() {
            int h = id.hashCode();

            h = h * 31 + Integer.hashCode(index);
            h = HashUtils.combineHash(name, h * 31, 0x1f);

            int showArrowInt = showArrow ? 1 : 0;
            showArrowInt = showArrowInt != 0 ? 1 : showArrowInt;
            // Each flag adds 1 when true before the running value is multiplied by 31; for example
            // h = 10 with showArrow true gives (10 + 1) * 31 = 341.
            h = (h + showArrowInt) * 31;

            int isSelectedInt = isSelected ? 1 : 0;
            isSelectedInt = isSelectedInt != 0 ? 1 : isSelectedInt;
            h = (h + isSelectedInt) * 31;

            return h + (onTap == null ? 0 : onTap.hashCode());
        }

        public String toString() {
            return c_2.a("Filter(id=")
                    .append(id).append(", index=")
                    .append(index).append(", name=")
                    .append(name).append(", showArrow=")
                    .append(showArrow).append(", isSelected=")
                    .append(isSelected).append(", onTap=")
                    .append(onTap).append(')')
                    .toString();
        }
    }
}
