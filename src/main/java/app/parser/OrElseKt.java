/*
 * Ordered choice: orElse tries parser and, only when it throws ParseException, runs rhs on the
 * same input and returns rhs's result. Other exceptions propagate, and so does a failure of rhs.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class OrElseKt {
    public static final <E, T> Function1<ParserInput<E>, T> orElse(final Function1<? super ParserInput<E>, ? extends T> parser, final Function1<? super ParserInput<E>, ? extends T> rhs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rhs, "rhs");
        final class OrElseParser extends j_2 implements Function1 {
            public OrElseParser() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                ParserInput parserInput = (ParserInput) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
                try {
                    // Lets the compiler accept catching the checked ParseException below
                    if (false) {
                        throw (ParseException) null;
                    }
                    return ((Function1) parser).invoke(parserInput);
                } catch (ParseException ignored) {
                    // position is not reset between the two attempts, so rhs starts wherever the
                    // failed parser left off. A left parser that consumes input before failing has
                    // to be wrapped in lazy, because lazy's transact rewinds it.
                    return ((Function1) rhs).invoke(parserInput);
                }
            }
        }
        return new OrElseParser();
    }
}
