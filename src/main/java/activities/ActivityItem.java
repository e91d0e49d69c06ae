/*
 * Two row shapes for the activities list: a card that holds its own fields, and a row that holds a
 * list of widgets. Both classes define value equality, and the diff callback relies on that
 * equality when it compares rows.
 */
package activities;

import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import text.StringFormatter;

import hashing.HashUtils;

public sealed interface ActivityItem {

    /**
     * Immutable card row. id, name, subtitle, photo and order all take part in equals and
     * hashCode, so two cards are equal only if all five match, nulls included.
     */
    public static final class CardItem implements ActivityItem {
        public final long id;
        public final String name;
        public final Integer order;
        public final String photo;
        public final String subtitle;

        public CardItem(long j, String str, String str2, String str3, Integer num) {
            this.id = j;
            this.name = str;
            this.subtitle = str2;
            this.photo = str3;
            this.order = num;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CardItem)) {
                return false;
            }
            CardItem cardItem = (CardItem) obj;
            if (this.id != cardItem.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, cardItem.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, cardItem.subtitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photo, cardItem.photo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.order, cardItem.order)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Each field is folded in with the usual multiply-by-31 pattern, and a null field
            // contributes 0. For example, a card with a null subtitle, photo and order gets
            // (combined * 31 + 0) * 31 + 0, and so on down the fields.
            int hashCode = Long.hashCode(this.id) * 31;
            int a = HashUtils.combine(this.name, hashCode, 31);
            String str = this.subtitle;
            int hashCode2 = (a + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.photo;
            int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
            Integer num = this.order;
            return hashCode3 + (num != null ? num.hashCode() : 0);
        }

        public String toString() {
            // The text starts with "Card(", not the class name, so log output will not show
            // "CardItem".
            StringBuilder a = androidx.activity.c_2.a("Card(id=");
            a.append(this.id);
            a.append(", name=");
            a.append(this.name);
            a.append(", subtitle=");
            a.append((Object) this.subtitle);
            a.append(", photo=");
            a.append((Object) this.photo);
            a.append(", order=");
            a.append(this.order);
            a.append(')');
            return a.toString();
        }
    }

    public static final class WidgetCollectionItem implements ActivityItem {
        public final List<WidgetCollectionView.WidgetItem> widgets;

        /**
         * The list is stored as given. Equality and hashCode delegate to that list, so changing
         * its contents later changes how the row compares.
         */
        public WidgetCollectionItem(List<WidgetCollectionView.WidgetItem> list) {
            Intrinsics.checkNotNullParameter(list, "widgets");
            this.widgets = list;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WidgetCollectionItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.widgets, ((WidgetCollectionItem) obj).widgets)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.widgets.hashCode();
        }

        public String toString() {
            // The printed label is "WidgetCollectionHolder", which also differs from the class
            // name.
            return StringFormatter.finish(androidx.activity.c_2.a("WidgetCollectionHolder(widgets="), this.widgets, ')');
        }
    }
}
