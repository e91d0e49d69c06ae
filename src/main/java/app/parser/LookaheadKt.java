/*
 * Negative lookahead: exceptThen runs parser only where excluded does not match at the current
 * position. It saves the position on the input's savedPositions stack, trials excluded, and pops
 * that entry back into position whatever the trial's outcome, so the trial never consumes input.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class LookaheadKt {
    // Fails where the excluded parser matches; otherwise runs the parser
    public static final <E, T> Function1<ParserInput<E>, T> exceptThen(final Function1<? super ParserInput<E>, ? extends T> parser, final Function1<? super ParserInput<E>, ? extends T> excluded) {
        final class ExceptParser extends j_2 implements Function1 {
            public ExceptParser() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                try {
                    ParserInput parserInput = (ParserInput) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
                    parserInput.savedPositions.push(Integer.valueOf(parserInput.position));
                    boolean matched = false;
                    try {
                        // Lets the compiler accept catching the checked ParseException below
                        if (false) {
                            throw (ParseException) null;
                        }
                        // A ParseException from excluded counts as no match and is swallowed; any
                        // other exception still passes through the finally block, so position is
                        // restored before that exception propagates.
                        parserInput.apply(excluded);
                        matched = true;
                    } catch (ParseException ignored) {
                    } finally {
                        parserInput.restorePosition();
                    }
                    if (matched) {
                        // The error is raised at the restored start position, with a null message.
                        // With excluded matching '}', input "}a" fails here, while "a}" lets
                        // parser run from position 0.
                        throw new ParseException(Integer.valueOf(parserInput.position), null, null, 6);
                    }
                    return parserInput.apply(parser);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it
            private <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
                throw (X) thrown;
            }
        }
        return new ExceptParser();
    }
}
