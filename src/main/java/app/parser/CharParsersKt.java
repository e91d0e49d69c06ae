package app.parser;

import kotlin.jvm.functions.Function1;
import pi.l_2;

import qi.j_2;

public final class CharParsersKt {
    /**
     * Consumes one character that satisfies the predicate, not a run. The result is a
     * one-character string; callers such as oneOrMoreChars do the repeating.
     */
    public static final l_2<ParserInput<Character>, String> charsWhile(l_2<? super Character, Boolean> predicate) {
        return ParserCombinatorsKt.map(new SatisfyParser((l_2) predicate), CharToStringFunction.INSTANCE);
    }

    /**
     * Matches a single occurrence of expected.
     */
    public static final l_2<ParserInput<Character>, String> matchChar(final char expected) {
        final class EqualsCharPredicate extends j_2 implements l_2 {
            public EqualsCharPredicate() {
                super(1);
            }

            @Override
            public Object p(Object value) {
                return ((Character) value).charValue() == expected;
            }
        }
        return charsWhile(new EqualsCharPredicate());
    }

    /** charsWhile under the name TemplateGrammar calls it by: one character that the predicate accepts. */
    public static final l_2<ParserInput<Character>, String> matchCharIf(Function1<? super Character, Boolean> predicate) {
        return charsWhile(Functions.<Character, Boolean>of(predicate));
    }
}
