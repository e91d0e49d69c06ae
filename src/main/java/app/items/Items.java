/*
 * Holds a read-only copy of a list, and concatenates such lists through a builder that starts from
 * one Items and appends others in call order, keeping duplicates.
 */
package app.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list of items, as ReflectionHelpers.unite joins two of them: a builder starts from the items of
 * one and adds those of others, in order.
 */
public final class Items {
    public final List<Object> items;

    public Items(List<?> items) {
        // Because the list is copied first, later changes to the caller's list, or to a builder
        // after build, never reach items.
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }

    public static Builder builder(Items first) {
        return new Builder(first);
    }

    public static final class Builder {
        private final List<Object> items;

        Builder(Items first) {
            this.items = new ArrayList<>(first.items);
        }

        public Builder add(Items other) {
            this.items.addAll(other.items);
            return this;
        }

        public Items build() {
            return new Items(this.items);
        }
    }
}
