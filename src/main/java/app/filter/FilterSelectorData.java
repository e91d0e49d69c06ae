/*
 * Describes a filter selector: a map from a string to a list of items, each either a selectable
 * Option or a Title, plus a callback run with a list of strings when the filters are cleared. The
 * Option and Title value classes supply equals, hashCode and toString. The outer class compares
 * both of its fields, so two selectors are equal when their maps hold equal item lists and their
 * clear callbacks are equal. Because Option equality leaves out isActive and onTap, toggling an
 * option's active flag does not change selector equality.
 */
package app.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import hashing.HashUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

import app.assets.SerializationHelper;

public final class FilterSelectorData {
    /**
     * List equality depends on order, so the same items in another order make the maps unequal.
     */
    public final Map<String, List<FilterSelectorItem>> filters;
    public final Function1<List<String>, Unit> onClearTap;

    public static abstract class FilterSelectorItem {

        public static final class Option extends FilterSelectorItem {
            public final String filterId;
            public final boolean isActive;
            public final String label;
            /**
             * May be null, because unlike the id and the label it is not checked in the
             * constructor.
             */
            public final Function0<Unit> onTap;

            public Option(String filterId, String label, boolean isActive, Function0<Unit> onTap) {
                super(null);
                Intrinsics.checkNotNullParameter(filterId, "filterId");
                Intrinsics.checkNotNullParameter(label, "label");
                this.filterId = filterId;
                this.label = label;
                this.isActive = isActive;
                this.onTap = onTap;
            }

            // Only the id and the label take part in equality.
            @Override
            public boolean equals(Object obj) {
                if (!(obj instanceof Option)) {
                    return false;
                }
                Option option = (Option) obj;
                return Intrinsics.areEqual(this.filterId, option.filterId) && Intrinsics.areEqual(this.label, option.label);
            }

            @Override
            public int hashCode() {
                // Built only from label and filterId, the same two fields equals compares, so
                // options that differ just in isActive or onTap hash alike.
                return HashUtils.combineHash(this.label, this.filterId.hashCode() * 31, 31);
            }

            @Override
            public String toString() {
                return "Option(filterId=" + this.filterId + ", label=" + this.label + ", isActive=" + this.isActive + ", onTap=" + this.onTap + ')';
            }
        }

        public static final class Title extends FilterSelectorItem {
            public final String title;

            public Title(String title) {
                super(null);
                Intrinsics.checkNotNullParameter(title, "title");
                this.title = title;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Title)) {
                    return false;
                }
                return Intrinsics.areEqual(this.title, ((Title) obj).title);
            }

            @Override
            public int hashCode() {
                return this.title.hashCode();
            }

            @Override
            public String toString() {
                return SerializationHelper.appendChar(new StringBuilder("Title(title="), this.title, ')');
            }
        }

        public FilterSelectorItem() {
        }

        /**
         * Subclasses pass null to this overload; the marker is ignored and the call only runs the
         * no-argument constructor.
         */
        public FilterSelectorItem(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FilterSelectorData(Map<String, ? extends List<? extends FilterSelectorItem>> filters, Function1<? super List<String>, Unit> onClearTap) {
        // These are unchecked casts from the wildcard parameter types, and the map is stored as
        // passed, so any later change to it shows through filters.
        this.filters = (Map<String, List<FilterSelectorItem>>) (Map) filters;
        this.onClearTap = (Function1<List<String>, Unit>) (Function1) onClearTap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterSelectorData)) {
            return false;
        }
        FilterSelectorData filterSelectorData = (FilterSelectorData) obj;
        if (!Intrinsics.areEqual(this.filters, filterSelectorData.filters)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onClearTap, filterSelectorData.onClearTap)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the map hash by 31 and adds the callback hash, using the same two fields
        // equals compares.
        return this.onClearTap.hashCode() + (this.filters.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "FilterSelectorData(filters=" + this.filters + ", onClearTap=" + this.onClearTap + ')';
    }
}
