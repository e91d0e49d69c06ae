/*
 * Builds single-character string parsers. charsWhile wraps a character predicate in SatisfyParser,
 * which consumes one accepted item, and maps that Character to a one-character string through
 * CharToStringFunction. matchChar and matchCharIf supply it with either an equality test or the
 * caller's own predicate.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class CharParsersKt {
    public static final Function1<ParserInput<Character>, String> charsWhile(Function1<? super Character, Boolean> predicate) {
        return ParserCombinatorsKt.map(new SatisfyParser((Function1) predicate), CharToStringFunction.INSTANCE);
    }

    /**
     * For matchChar('{') on input "{x", the result is "{" and position moves from 0 to 1; on "x{"
     * the predicate rejects 'x', so ParseException is thrown and position stays 0.
     */
    public static final Function1<ParserInput<Character>, String> matchChar(final char expected) {
        final class EqualsCharPredicate extends j_2 implements Function1 {
            public EqualsCharPredicate() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                return ((Character) value).charValue() == expected;
            }
        }
        return charsWhile(new EqualsCharPredicate());
    }

    /** charsWhile under the name TemplateGrammar calls it by: one character that the predicate accepts. */
    public static final Function1<ParserInput<Character>, String> matchCharIf(Function1<? super Character, Boolean> predicate) {
        return charsWhile(predicate);
    }
}
