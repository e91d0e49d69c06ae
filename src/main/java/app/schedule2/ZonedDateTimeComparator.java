/*
 * Compares two ZonedDateTime values as a Function2 and returns the result boxed; compareValues
 * puts null before any non-null value, and otherwise uses ZonedDateTime.compareTo.
 */
package app.schedule2;

import java.time.ZonedDateTime;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ZonedDateTimeComparator extends Lambda implements Function2 {
    public static final ZonedDateTimeComparator instance = new ZonedDateTimeComparator();

    public ZonedDateTimeComparator() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(ComparisonsKt.compareValues((ZonedDateTime) obj, (ZonedDateTime) obj2));
    }
}
