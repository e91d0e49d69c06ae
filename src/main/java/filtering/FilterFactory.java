package filtering;

import com.allevan.lorroren.filtering.FilteringPredicate;
import pi.l_2;
import qi.i_2;

/**
 * Builds a FilteringPredicate.Filter from the identifier matched after FILTER.
 */
public final class FilterFactory extends i_2 implements l_2 {
    public static final FilterFactory INSTANCE = new FilterFactory();

    public FilterFactory() {
        super(1, FilteringPredicate.Filter.class, "<init>", "<init>(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object p(Object o) {
        return new FilteringPredicate.Filter((String) o);
    }
}
