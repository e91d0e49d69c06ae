package app.parser;

import kotlin.jvm.functions.Function1;
import pi.l_2;

import qi.j_2;

public final class ConcatStringsKt {
    /**
     * Runs parser, then rhs, inside a transaction, so a failure in rhs also undoes what the first
     * parser consumed.
     */
    public static final l_2<ParserInput<Character>, String> concat(final l_2<? super ParserInput<Character>, String> parser, final l_2<? super ParserInput<Character>, String> rhs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rhs, "rhs");
        final class ConcatStringParser extends j_2 implements l_2 {
            public ConcatStringParser() {
                super(1);
            }

            @Override
            public Object p(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$transact");
                String left = (String) ((l_2) parser).p(parserInput);
                return kotlin.jvm.internal.Intrinsics.stringPlus(left, (String) ((l_2) rhs).p(parserInput));
            }
        }
        return ParserFunctionsKt.lazy(new ConcatStringParser());
    }

    public static final l_2<ParserInput<Character>, String> concat(Function1<? super ParserInput<Character>, String> parser, Function1<? super ParserInput<Character>, String> rhs) {
        return concat(Functions.<ParserInput<Character>, String>of(parser), Functions.<ParserInput<Character>, String>of(rhs));
    }
}
