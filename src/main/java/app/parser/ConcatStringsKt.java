/*
 * Sequences two string parsers and joins their results: matchChar('a') concat matchChar('b') on
 * "ab" returns "ab" and leaves position 2.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class ConcatStringsKt {
    public static final Function1<ParserInput<Character>, String> concat(final Function1<? super ParserInput<Character>, String> parser, final Function1<? super ParserInput<Character>, String> rhs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rhs, "rhs");
        final class ConcatStringParser extends j_2 implements Function1 {
            public ConcatStringParser() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$transact");
                String left = (String) ((Function1) parser).invoke(parserInput);
                return kotlin.jvm.internal.Intrinsics.stringPlus(left, (String) ((Function1) rhs).invoke(parserInput));
            }
        }
        // lazy runs the pair through transact, so if rhs fails after the left parser consumed
        // input, position goes back to where the left parser started before the ParseException
        // propagates.
        return ParserFunctionsKt.lazy(new ConcatStringParser());
    }
}
