package app.parser;

import kotlin.jvm.functions.Function1;
import pi.l_2;

import qi.j_2;

public final class ParserSequenceKt {
    /**
     * Runs lhs, then rhs, and returns the lhs result. Because it is wrapped by lazy, a failure in
     * either rewinds the input to where lhs began.
     */
    public static final <E, T1, T2> l_2<ParserInput<E>, T1> keepLeft(final l_2<? super ParserInput<E>, ? extends T1> lhs, final l_2<? super ParserInput<E>, ? extends T2> rhs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rhs, "rhs");
        final class KeepLeftParser extends j_2 implements l_2 {
            public KeepLeftParser() {
                super(1);
            }

            @Override
            public Object p(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$transact");
                T1 result = (T1) ((l_2) lhs).p(parserInput);
                ((l_2) rhs).p(parserInput);
                return result;
            }
        }
        return ParserFunctionsKt.lazy(new KeepLeftParser());
    }

    /**
     * Like keepLeft, but the lhs result is thrown away and the rhs result is returned.
     */
    public static final <E, T1, T2> l_2<ParserInput<E>, T2> keepRight(final l_2<? super ParserInput<E>, ? extends T1> lhs, final l_2<? super ParserInput<E>, ? extends T2> rhs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rhs, "rhs");
        final class KeepRightParser extends j_2 implements l_2 {
            public KeepRightParser() {
                super(1);
            }

            @Override
            public Object p(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$transact");
                ((l_2) lhs).p(parserInput);
                return ((l_2) rhs).p(parserInput);
            }
        }
        return ParserFunctionsKt.lazy(new KeepRightParser());
    }

    /**
     * Matches rhs, parser, rhs and keeps only the middle result. For example, quote, text, quote
     * yields the text.
     */
    public static final <E, T1, T2> l_2<ParserInput<E>, T1> sandwich(l_2<? super ParserInput<E>, ? extends T1> parser, l_2<? super ParserInput<E>, ? extends T2> rhs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rhs, "rhs");
        return ParserFunctionsKt.lazy(keepLeft(keepRight(rhs, parser), rhs));
    }

    public static final <E, T1, T2> l_2<ParserInput<E>, T1> keepLeft(Function1<? super ParserInput<E>, ? extends T1> lhs, Function1<? super ParserInput<E>, ? extends T2> rhs) {
        return keepLeft(Functions.<ParserInput<E>, T1>of(lhs), Functions.<ParserInput<E>, T2>of(rhs));
    }

    public static final <E, T1, T2> l_2<ParserInput<E>, T2> keepRight(Function1<? super ParserInput<E>, ? extends T1> lhs, Function1<? super ParserInput<E>, ? extends T2> rhs) {
        return keepRight(Functions.<ParserInput<E>, T1>of(lhs), Functions.<ParserInput<E>, T2>of(rhs));
    }

    /** sandwich under the name TemplateGrammar calls it by. */
    public static final <E, T1, T2> l_2<ParserInput<E>, T1> surroundedBy(Function1<? super ParserInput<E>, ? extends T1> parser, Function1<? super ParserInput<E>, ? extends T2> rhs) {
        return sandwich(Functions.<ParserInput<E>, T1>of(parser), Functions.<ParserInput<E>, T2>of(rhs));
    }
}
