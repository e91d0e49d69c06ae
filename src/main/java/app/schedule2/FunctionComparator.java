/*
 * Adapts a Kotlin two-argument function to a Comparator: the function's result must be a Number,
 * and its intValue is the comparison result.
 */
package app.schedule2;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {

    public final Function2 function;

    public FunctionComparator(Function2 function2) {
        this.function = function2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }
}
