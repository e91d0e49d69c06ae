package app.parser;

import kotlin.jvm.functions.Function1;
import pi.l_2;

import qi.j_2;

public final class ParserCombinatorsKt {
    /**
     * Runs parser for its effect on position and returns value in its place, e.g. end of input
     * mapped to "".
     */
    public static final <E, T1, T2> l_2<ParserInput<E>, T2> thenReturn(l_2<? super ParserInput<E>, ? extends T1> parser, T2 value) {
        return new ResultParser(parser, value);
    }

    /**
     * Applies transform to the parser's result. Failures pass through unchanged and are not
     * rewound here.
     */
    public static final <E, T1, T2> l_2<ParserInput<E>, T2> map(final l_2<? super ParserInput<E>, ? extends T1> parser, final l_2<? super T1, ? extends T2> transform) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "<this>");
        final class MapParser extends j_2 implements l_2 {
            public MapParser() {
                super(1);
            }

            @Override
            public Object p(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
                return ((l_2) transform).p(((l_2) parser).p(parserInput));
            }
        }
        return new MapParser();
    }

    public static final <E, T1, T2> l_2<ParserInput<E>, T2> map(Function1<? super ParserInput<E>, ? extends T1> parser, Function1<? super T1, ? extends T2> transform) {
        return map(Functions.<ParserInput<E>, T1>of(parser), Functions.<T1, T2>of(transform));
    }
}
