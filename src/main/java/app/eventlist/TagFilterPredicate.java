/*
 * A Predicate that works in one of two modes, chosen by kind, and reads target in a different way
 * in each mode. Under kind 0, target must be a Function1 that returns a Boolean. Under any other
 * kind, target must be a FilteringPredicate.Tag and each tested value must be a List.
 */
package app.eventlist;

import com.allevan.lorroren.filtering.FilteringPredicate;

import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class TagFilterPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public TagFilterPredicate(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // Kind 0 delegates to a wrapped function, any other kind checks a list for a tag.
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The function's result is cast to Boolean, so a null or non-Boolean result throws
                // here instead of returning false.
                return ((Boolean) function1.invoke(obj)).booleanValue();
            default:
                Object obj2 = this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter((FilteringPredicate.Tag) obj2, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                // Returns true when the list holds an element equal to the tag's value. For
                // example, a list of two items that includes that value gives true, while an empty
                // list always gives false.
                return list.contains(((FilteringPredicate.Tag) obj2).value);
        }
    }
}
