/*
 * Sequencing combinators that run two parsers one after another on the same input and keep one
 * result: keepLeft returns the first parser's value, keepRight returns the second's, and sandwich
 * brackets a parser between two runs of the same delimiter parser. Each goes through lazy, so a
 * failure in the second parser rewinds the input to where the first one started.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class ParserSequenceKt {
    public static final <E, T1, T2> Function1<ParserInput<E>, T1> keepLeft(final Function1<? super ParserInput<E>, ? extends T1> lhs, final Function1<? super ParserInput<E>, ? extends T2> rhs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rhs, "rhs");
        final class KeepLeftParser extends j_2 implements Function1 {
            public KeepLeftParser() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$transact");
                T1 result = (T1) ((Function1) lhs).invoke(parserInput);
                ((Function1) rhs).invoke(parserInput);
                // rhs has run only for its effect on position; its value is dropped, but a
                // ParseException from it would already have failed the whole sequence.
                return result;
            }
        }
        return ParserFunctionsKt.lazy(new KeepLeftParser());
    }

    public static final <E, T1, T2> Function1<ParserInput<E>, T2> keepRight(final Function1<? super ParserInput<E>, ? extends T1> lhs, final Function1<? super ParserInput<E>, ? extends T2> rhs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rhs, "rhs");
        final class KeepRightParser extends j_2 implements Function1 {
            public KeepRightParser() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$transact");
                ((Function1) lhs).invoke(parserInput);
                return ((Function1) rhs).invoke(parserInput);
            }
        }
        return ParserFunctionsKt.lazy(new KeepRightParser());
    }

    public static final <E, T1, T2> Function1<ParserInput<E>, T1> sandwich(Function1<? super ParserInput<E>, ? extends T1> parser, Function1<? super ParserInput<E>, ? extends T2> rhs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rhs, "rhs");
        // Runs rhs, then parser, then rhs again, and returns only parser's result. With rhs =
        // matchChar('"') and a parser taking characters other than '"', the input "\"ab\"" gives
        // "ab" and leaves position 4.
        return ParserFunctionsKt.lazy(keepLeft(keepRight(rhs, parser), rhs));
    }

    /** sandwich under the name TemplateGrammar calls it by. */
    public static final <E, T1, T2> Function1<ParserInput<E>, T1> surroundedBy(Function1<? super ParserInput<E>, ? extends T1> parser, Function1<? super ParserInput<E>, ? extends T2> rhs) {
        return sandwich(parser, rhs);
    }
}
