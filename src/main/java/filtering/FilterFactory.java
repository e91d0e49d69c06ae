/*
 * Turns a matched identifier string into a FilteringPredicate.Filter through one shared function
 * object, usable wherever a one-argument function is expected.
 */
package filtering;

import com.allevan.lorroren.filtering.FilteringPredicate;
import kotlin.jvm.functions.Function1;
import qi.i_2;

/**
 * Builds a FilteringPredicate.Filter from the identifier matched after FILTER.
 */
public final class FilterFactory extends i_2 implements Function1 {
    public static final FilterFactory INSTANCE = new FilterFactory();

    public FilterFactory() {
        super(1, FilteringPredicate.Filter.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for a non-String argument.
        return new FilteringPredicate.Filter((String) o);
    }
}
