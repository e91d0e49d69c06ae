package app.parser;

import kotlin.jvm.functions.Function1;
import pi.l_2;

import qi.j_2;

public final class OrElseKt {
    /**
     * Tries parser, then rhs on ParseException. Nothing is rewound in between, so rhs starts where
     * parser failed unless parser is itself a transaction, e.g. through lazy.
     */
    public static final <E, T> l_2<ParserInput<E>, T> orElse(final l_2<? super ParserInput<E>, ? extends T> parser, final l_2<? super ParserInput<E>, ? extends T> rhs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rhs, "rhs");
        final class OrElseParser extends j_2 implements l_2 {
            public OrElseParser() {
                super(1);
            }

            @Override
            public Object p(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
                try {
                    // Lets the compiler accept catching the checked ParseException below
                    if (false) {
                        throw (ParseException) null;
                    }
                    return ((l_2) parser).p(parserInput);
                } catch (ParseException ignored) {
                    return ((l_2) rhs).p(parserInput);
                }
            }
        }
        return new OrElseParser();
    }

    public static final <E, T> l_2<ParserInput<E>, T> orElse(Function1<? super ParserInput<E>, ? extends T> parser, Function1<? super ParserInput<E>, ? extends T> rhs) {
        return orElse(Functions.<ParserInput<E>, T>of(parser), Functions.<ParserInput<E>, T>of(rhs));
    }
}
