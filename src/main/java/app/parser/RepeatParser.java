/*
 * Runs an item parser repeatedly and collects the results into a new list. It first requires min
 * matches, then keeps taking optional matches until it has max or one fails. It does not rewind
 * itself; RepeatRangeParser runs it inside transact, so a shortfall below min resets the position
 * to where repetition began.
 */
package app.parser;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class RepeatParser extends j_2 implements Function1 {
    public final int $max;
    public final int $min;
    public final Function1<ParserInput<Object>, Object> $parser;

    public RepeatParser(int min, Function1<? super ParserInput<Object>, Object> parser, int max) {
        super(1);
        this.$min = min;
        this.$parser = (Function1<ParserInput<Object>, Object>) (Function1) parser;
        this.$max = max;
    }

    @Override
    public Object invoke(Object value) {
        try {
            ParserInput parserInput = (ParserInput) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$transact");
            ArrayList arrayList = new ArrayList();
            // Required phase; when min is 0 or less, this loop is skipped.
            while (arrayList.size() < this.$min) {
                try {
                    // Lets the compiler accept catching the checked ParseException below
                    if (false) {
                        throw (ParseException) null;
                    }
                    arrayList.add(this.$parser.invoke(parserInput));
                } catch (ParseException e) {
                    // The message depends on the bounds and reports how many items matched. With
                    // min 3 = max 3 after 1 match it reads "Expected 3 but got 1."; with min 1 and
                    // max Integer.MAX_VALUE after 0 matches, "Expected at least 1, but got 0.";
                    // with min 2 and max 5 after 1 match, "Expected at least 2 and at most 5, but
                    // got 1". The original exception becomes the cause.
                    int min = this.$min;
                    int max = this.$max;
                    if (min == max) {
                        StringBuilder message = new StringBuilder("Expected ");
                        message.append(this.$max);
                        message.append(" but got ");
                        message.append(arrayList.size());
                        message.append('.');
                        throw new ParseException(Integer.valueOf(parserInput.position), message.toString(), e);
                    }
                    if (max == Integer.MAX_VALUE) {
                        StringBuilder message = new StringBuilder("Expected at least ");
                        message.append(this.$min);
                        message.append(", but got ");
                        message.append(arrayList.size());
                        message.append('.');
                        throw new ParseException(Integer.valueOf(parserInput.position), message.toString(), e);
                    }
                    StringBuilder message = new StringBuilder("Expected at least ");
                    message.append(this.$min);
                    message.append(" and at most ");
                    message.append(this.$max);
                    message.append(", but got ");
                    message.append(arrayList.size());
                    throw new ParseException(Integer.valueOf(parserInput.position), message.toString(), e);
                }
            }
            // Optional phase: the first ParseException ends it and returns what was collected. A
            // partly consumed failing attempt is not undone here, so the item parser must not
            // consume on failure; SatisfyParser does not.
            while (arrayList.size() < this.$max) {
                try {
                    if (false) {
                        throw (ParseException) null;
                    }
                    arrayList.add(this.$parser.invoke(parserInput));
                } catch (ParseException ignored) {
                    return arrayList;
                }
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
