/*
 * Value object pairing the tab bar items with the selected index. Its equality, hash and string
 * form use both fields.
 */
package app.tabbar;

import androidx.activity.StringBuilders;

import com.allevan.lorroren.tabBar.TabBarData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import vk.StringBuilderUtils;

public final class TabBarViewData {
    public final List<TabBarData.Item> items;
    /**
     * Not checked against `items`, so a value such as -1 or one past the last index is stored as
     * given.
     */
    public final int selectedIndex;

    public TabBarViewData(int i, List<TabBarData.Item> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.selectedIndex = i;
        this.items = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabBarViewData)) {
            return false;
        }
        TabBarViewData tabBarViewData = (TabBarViewData) obj;
        // Equal only when the indexes match and the item lists are equal element by element.
        if (this.selectedIndex != tabBarViewData.selectedIndex || !Intrinsics.areEqual(this.items, tabBarViewData.items)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: with `selectedIndex` 2 the hash is `items.hashCode() + 62`.
        return this.items.hashCode() + (Integer.hashCode(this.selectedIndex) * 31);
    }

    public final String toString() {
        return StringBuilderUtils.appendAndClose(StringBuilders.create("TabBarViewData(selectedIndex=").append(this.selectedIndex).append(", items="), this.items, ')');
    }
}
