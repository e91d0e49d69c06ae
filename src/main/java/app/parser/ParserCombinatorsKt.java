/*
 * Result-shaping combinators. thenReturn runs a parser for its effect and returns a fixed value
 * through ResultParser, as EofStringParsersKt does to yield "" at end of input. map applies a
 * transform to a parser's result.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class ParserCombinatorsKt {
    public static final <E, T1, T2> Function1<ParserInput<E>, T2> thenReturn(Function1<? super ParserInput<E>, ? extends T1> parser, T2 value) {
        return new ResultParser(parser, value);
    }

    public static final <E, T1, T2> Function1<ParserInput<E>, T2> map(final Function1<? super ParserInput<E>, ? extends T1> parser, final Function1<? super T1, ? extends T2> transform) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "<this>");
        final class MapParser extends j_2 implements Function1 {
            public MapParser() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
                // Neither combinator saves the position, so a ParseException from parser leaves
                // position where parser stopped; transform runs only after parser succeeds.
                return ((Function1) transform).invoke(((Function1) parser).invoke(parserInput));
            }
        }
        return new MapParser();
    }
}
