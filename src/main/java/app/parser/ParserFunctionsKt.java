/*
 * lazy wraps a parser so that every call goes through ParserInput.transact. The position is saved
 * before parser runs and restored if it throws ParseException, which makes the wrapped parser
 * all-or-nothing. concat, keepLeft, keepRight and sandwich return their parsers through it.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class ParserFunctionsKt {
    public static final <E, T> Function1<ParserInput<E>, T> lazy(final Function1<? super ParserInput<E>, ? extends T> parser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "parser");
        final class TransactParser extends j_2 implements Function1 {
            public TransactParser() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
                return parserInput.transact(parser);
            }
        }
        return new TransactParser();
    }
}
