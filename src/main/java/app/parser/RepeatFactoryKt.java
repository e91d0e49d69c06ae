package app.parser;

import java.util.List;

import pi.l_2;

public final class RepeatFactoryKt {
    /**
     * Repeats parser between min and max times; the whole repeat rewinds if fewer than min match.
     */
    public static final <E, T> l_2<ParserInput<E>, List<T>> repeatRange(int min, int max, l_2<? super ParserInput<E>, ? extends T> parser) {
        return new RepeatRangeParser(min, max, parser);
    }
}
