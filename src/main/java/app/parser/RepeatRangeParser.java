/*
 * Holds repetition bounds and an item parser. Each call runs a fresh RepeatParser through
 * transact, so results never carry over between calls, and failing to reach min restores the
 * position and rethrows the ParseException.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import java.util.List;

import qi.j_2;

public final class RepeatRangeParser extends j_2 implements Function1 {
    public final int $max;
    public final int $min;
    public final Function1 parser;

    public RepeatRangeParser(int min, int max, Function1 parser) {
        super(1);
        this.$min = min;
        this.$max = max;
        this.parser = parser;
    }

    @Override
    public Object invoke(Object value) {
        ParserInput parserInput = (ParserInput) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
        int min = this.$min;
        if (min >= 0) {
            int max = this.$max;
        }
        int max = this.$max;
        return (List) parserInput.transact(new RepeatParser(min, this.parser, max));
    }
}
