/*
 * Builds a parser that collects between min and max matches of parser, through RepeatRangeParser.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class RepeatFactoryKt {
    public static final <E, T> Function1<ParserInput<E>, List<T>> repeatRange(int min, int max, Function1<? super ParserInput<E>, ? extends T> parser) {
        return new RepeatRangeParser(min, max, parser);
    }
}
