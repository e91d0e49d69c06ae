/*
 * Holds the editable form of a filtering setup. The constructor turns a FilteringInfo into a
 * predicate plus a map of Filter objects keyed by the same ids, and each CheckBox carries its own
 * mutable option states. A CheckBox derives its current predicate on demand from whichever options
 * are checked. Update pairs a filter id with an Action: ToggleCheckBoxOption naming one option, or
 * the ResetAction singleton. Equality and hashing are value based throughout and include the
 * mutable checked flags.
 */
package filtering;

import com.allevan.lorroren.filtering.FilterInfo;
import com.allevan.lorroren.filtering.FilteringInfo;
import com.allevan.lorroren.filtering.FilteringPredicate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FilteringState {
    /**
     * Taken as is from FilteringInfo.predicate; it is not combined here with the filters' own
     * predicates.
     */
    public final FilteringPredicate predicate;
    /**
     * A LinkedHashMap, so iteration follows the entry order of FilteringInfo.filters.
     */
    public final Map<String, Filter> filters;

    public FilteringState(FilteringInfo filteringInfo) {
        FilteringPredicate filteringPredicate = filteringInfo.predicate;
        Map<String, FilterInfo> filterInfos = filteringInfo.filters;
        // mapCapacity sizes the table so that filterInfos.size() entries fit without rehashing.
        LinkedHashMap<String, Filter> linkedHashMap = new LinkedHashMap<String, Filter>(kotlin.collections.MapsKt.mapCapacity(filterInfos.size()));
        for (Map.Entry<String, FilterInfo> entry : filterInfos.entrySet()) {
            String key = entry.getKey();
            Filter.Companion companion = Filter.Companion;
            FilterInfo filterInfo = entry.getValue();
            companion.getClass();
            Intrinsics.checkNotNullParameter(filterInfo, "filterInfo");
            // CheckBox is the only supported kind. Any other FilterInfo subtype throws
            // NoWhenBranchMatchedException and aborts construction of the whole state, and a null
            // value already fails the check above.
            if (!(filterInfo instanceof FilterInfo.CheckBox)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            FilterInfo.CheckBox checkBox = (FilterInfo.CheckBox) filterInfo;
            String label = checkBox.label;
            FilteringPredicate.Operator operator = checkBox.operator;
            Iterable options = checkBox.options;
            // collectionSizeOrDefault uses the size of options when it is known, and otherwise 10,
            // as the initial list capacity.
            ArrayList<Filter.CheckBox.CheckBoxOption> optionStates = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(options, 10));
            for (FilterInfo.CheckBox.Option option : (Iterable<FilterInfo.CheckBox.Option>) options) {
                // Each option is copied field by field, so changing checked on the copy leaves the
                // FilterInfo option's flag untouched.
                optionStates.add(new Filter.CheckBox.CheckBoxOption(option));
            }
            Filter filter = new Filter.CheckBox(label, operator, optionStates);
            // order is set after construction because the CheckBox constructor does not take it.
            // It is not part of CheckBox equality or hashing.
            filter.order = checkBox.order;
            // Keys are reused unchanged, so ids here match those of FilteringInfo.filters.
            linkedHashMap.put(key, filter);
        }
        this.predicate = filteringPredicate;
        this.filters = linkedHashMap;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FilteringState)) {
            return false;
        }
        object = (FilteringState)object;
        // Predicates are compared first, and filters are only compared when the predicates are
        // equal; both comparisons use the null-tolerant areEqual.
        return Intrinsics.areEqual(this.predicate, ((FilteringState)object).predicate) ? Intrinsics.areEqual(this.filters, ((FilteringState)object).filters) : false;
    }

    /**
     * Standard 31-multiplier combination, e.g. a predicate hash of 2 and a filters hash of 5 give
     * 2*31+5 = 67.
     */
    public final int hashCode() {
        return this.predicate.hashCode() * 31 + this.filters.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FilteringState(predicate=");
        stringBuilder.append(this.predicate);
        stringBuilder.append(", filters=");
        stringBuilder.append(this.filters);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    /**
     * Value object pairing a filter id, compared as a plain string, with the Action it carries.
     */
    public static final class Update {
        public final String filterId;
        public final Action action;

        public Update(String filterId, Action action) {
            this.filterId = filterId;
            this.action = action;
        }

        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Update)) {
                return false;
            }
            Update update = (Update)object;
            if (!Intrinsics.areEqual(this.filterId, update.filterId)) {
                return false;
            }
            return Intrinsics.areEqual(this.action, update.action);
        }

        public final int hashCode() {
            // Both fields are dereferenced here, so neither may be null when the hash is taken.
            int n = this.filterId.hashCode();
            return n * 31 + this.action.hashCode();
        }

        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Update(filterId=");
            stringBuilder.append(this.filterId);
            stringBuilder.append(", action=");
            stringBuilder.append(this.action);
            stringBuilder.append(')');
            return stringBuilder.toString();
        }

        /**
         * Base for the actions an Update can carry. Both subclasses shown call the marker
         * constructor with null.
         */
        public static abstract class Action {

            public Action(DefaultConstructorMarker marker) {
            }

            public Action() {
            }

            /**
             * Carries the CheckBoxOption to toggle. Equality compares that option by value,
             * including its current checked flag.
             */
            public static final class ToggleCheckBoxOption
            extends Action {
                public final Filter.CheckBox.CheckBoxOption option;

                public ToggleCheckBoxOption(Filter.CheckBox.CheckBoxOption option) {
                    super(null);
                    this.option = option;
                }

                public final boolean equals(Object object) {
                    if (this == object) {
                        return true;
                    }
                    if (!(object instanceof ToggleCheckBoxOption)) {
                        return false;
                    }
                    object = (ToggleCheckBoxOption)object;
                    return Intrinsics.areEqual(this.option, ((ToggleCheckBoxOption)object).option);
                }

                public final int hashCode() {
                    return this.option.hashCode();
                }

                public final String toString() {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("ToggleCheckBoxOption(option=");
                    stringBuilder.append(this.option);
                    stringBuilder.append(')');
                    return stringBuilder.toString();
                }
            }

            /**
             * Stateless singleton that does not override equals, so two ResetAction values are
             * equal only when they are the same object. Code comparing actions therefore relies on
             * INSTANCE being the one shared value.
             */
            public static final class ResetAction
            extends Action {
                public static final ResetAction INSTANCE;

                static {
                    INSTANCE = new ResetAction();
                }

                public ResetAction() {
                    super(null);
                }
            }
        }
    }

    /**
     * Sealed, so CheckBox is the only subclass and code branching over Filter needs only that
     * case.
     */
    public static abstract sealed class Filter permits Filter.CheckBox {
        public static final Companion Companion = new Companion(null);
        /**
         * Display position copied from FilterInfo. It is mutable and left out of CheckBox equals
         * and hashCode.
         */
        public int order;

        public Filter(DefaultConstructorMarker marker) {
        }

        public Filter() {
        }

        public abstract FilteringPredicate getPredicate();

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }

        public static final class CheckBox
        extends Filter {
            public final String label;
            public final FilteringPredicate.Operator operator;
            /**
             * List order matches the options of FilterInfo and fixes the order in which
             * getPredicate joins them.
             */
            public final List<CheckBoxOption> options;

            public CheckBox(String label, FilteringPredicate.Operator operator, List<CheckBoxOption> options) {
                super(null);
                this.label = label;
                this.operator = operator;
                this.options = options;
            }

            // joins the predicates of the checked options with this filter's operator; null when none is checked
            @Override
            public FilteringPredicate getPredicate() {
                // The first pass keeps the predicates of checked options in list order and skips
                // any checked option whose predicate is null.
                List<FilteringPredicate> checkedPredicates = new ArrayList<>();
                for (CheckBoxOption option : this.options) {
                    FilteringPredicate optionPredicate = option.checked ? option.predicate : null;
                    if (optionPredicate != null) {
                        checkedPredicates.add(optionPredicate);
                    }
                }
                FilteringPredicate predicate = null;
                // Left fold: for example, checked A, B and C with AND give Logic(Logic(A, AND, B),
                // AND, C), and a single checked option is returned unwrapped.
                for (FilteringPredicate next : checkedPredicates) {
                    predicate = predicate != null ? new FilteringPredicate.Logic(predicate, this.operator, next) : next;
                }
                return predicate;
            }

            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof CheckBox)) {
                    return false;
                }
                object = (CheckBox)object;
                if (!Intrinsics.areEqual(this.label, ((CheckBox)object).label)) {
                    return false;
                }
                // Operators are enum constants, so an identity comparison is enough.
                if (this.operator != ((CheckBox)object).operator) {
                    return false;
                }
                return Intrinsics.areEqual(this.options, ((CheckBox)object).options);
            }

            /**
             * options.hashCode combines the hash of each CheckBoxOption, so toggling any checked
             * flag changes this value.
             */
            public final int hashCode() {
                int n = this.label.hashCode();
                int n2 = this.operator.hashCode();
                return (n * 31 + n2) * 31 + this.options.hashCode();
            }

            public final String toString() {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("CheckBox(label=");
                stringBuilder.append(this.label);
                stringBuilder.append(", operator=");
                stringBuilder.append((Object)this.operator);
                stringBuilder.append(", options=");
                stringBuilder.append((Object)this.options);
                stringBuilder.append(')');
                return stringBuilder.toString();
            }

            public static final class CheckBoxOption {
                public final String label;
                public final FilteringPredicate predicate;
                /**
                 * The only mutable option field. It is part of equals and hashCode, so an option
                 * stored as a hash key must not be toggled while it is stored.
                 */
                public boolean checked;

                /**
                 * Copies label, predicate and checked from the FilterInfo option; a null option
                 * throws from checkNotNullParameter.
                 */
                public CheckBoxOption(FilterInfo.CheckBox.Option option) {
                    Intrinsics.checkNotNullParameter(option, "option");
                    this.label = option.label;
                    this.predicate = option.predicate;
                    this.checked = option.checked;
                }

                /**
                 * Value equality over label, predicate and checked; it returns false for null or
                 * any other type.
                 */
                public final boolean equals(Object object) {
                    if (object instanceof CheckBoxOption) {
                        CheckBoxOption other = (CheckBoxOption)object;
                        if (Intrinsics.areEqual(this.label, other.label) && Intrinsics.areEqual(this.predicate, other.predicate) && this.checked == other.checked) {
                            return true;
                        }
                    }
                    return false;
                }

                /**
                 * Fields are combined in the order label, predicate, checked, e.g. hashes 1 and 2
                 * with checked true give (1*31+2)*31+1231 = 2254.
                 */
                public final int hashCode() {
                    int n = this.label.hashCode();
                    int n2 = this.predicate.hashCode();
                    return (n * 31 + n2) * 31 + Boolean.hashCode(this.checked);
                }
            }
        }
    }
}
