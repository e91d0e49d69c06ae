/*
 * Holds four shared EventParameter objects (keys "item_id", "item_name", "item_category" and
 * "uri"), each built lazily by its own zero-argument lambda singleton. The item accessors take
 * EventParameter.Companion only as a receiver, check it for null, and return the cached Lazy
 * value. The get-prefixed methods forward to those accessors, so both names yield the same object.
 */
package app.analytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventParameterKt {

    /**
     * A Lazy calls its lambda's invoke on the first getValue and stores the result, so every later
     * call returns that same EventParameter rather than building a new one.
     */
    public static final Lazy itemIdParam = LazyKt.lazy(ItemIdParam.instance);
    public static final Lazy itemNameParam = LazyKt.lazy(ItemNameParam.instance);
    public static final Lazy itemCategoryParam = LazyKt.lazy(ItemCategoryParam.instance);
    public static final Lazy uriParam = LazyKt.lazy(UriParam.instance);

    /** The shared parameters under the getter names the trackers read them by. */
    public static final EventParameter getItemCategory(EventParameter.Companion eventParameterCompanion) {
        return itemCategory(eventParameterCompanion);
    }

    public static final EventParameter getItemId(EventParameter.Companion eventParameterCompanion) {
        return itemId(eventParameterCompanion);
    }

    public static final EventParameter getItemName(EventParameter.Companion eventParameterCompanion) {
        return itemName(eventParameterCompanion);
    }

    public static final EventParameter itemCategory(EventParameter.Companion eventParameterCompanion) {
        // A null companion throws here, before the Lazy is read; apart from this check, the
        // argument is not used.
        Intrinsics.checkNotNullParameter(eventParameterCompanion, "<this>");
        return (EventParameter) ((Lazy) itemCategoryParam).getValue();
    }

    public static final EventParameter itemId(EventParameter.Companion eventParameterCompanion) {
        Intrinsics.checkNotNullParameter(eventParameterCompanion, "<this>");
        return (EventParameter) ((Lazy) itemIdParam).getValue();
    }

    public static final EventParameter itemName(EventParameter.Companion eventParameterCompanion) {
        Intrinsics.checkNotNullParameter(eventParameterCompanion, "<this>");
        return (EventParameter) ((Lazy) itemNameParam).getValue();
    }

    /**
     * Each lambda below has arity 0 (super(0)) and returns a new EventParameter with a fixed key;
     * behind its Lazy, the result is kept after the first call.
     */
    public static final class ItemCategoryParam extends Lambda implements Function0 {
        public static final ItemCategoryParam instance = new ItemCategoryParam();

        public ItemCategoryParam() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EventParameter("item_category");
        }
    }

    public static final class ItemIdParam extends Lambda implements Function0 {
        public static final ItemIdParam instance = new ItemIdParam();

        public ItemIdParam() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EventParameter("item_id");
        }
    }

    public static final class ItemNameParam extends Lambda implements Function0 {
        public static final ItemNameParam instance = new ItemNameParam();

        public ItemNameParam() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EventParameter("item_name");
        }
    }

    public static final class UriParam extends Lambda implements Function0 {
        public static final UriParam instance = new UriParam();

        public UriParam() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new EventParameter("uri");
        }
    }
}
