/*
 * Builds the condition grammar from parser combinators as static fields: identifiers become
 * IdCondition terms, "NOT" prefixes, AND/OR infix chains and parenthesised groups. Because static
 * initializers run in declaration order, each field must be declared after any field its
 * initializer reads directly; for example, expression reads term. The document parser is the entry
 * point: one full expression with optional surrounding whitespace, then end of input.
 */
package app.conditions.parser;

import app.parser.CharParsersKt;
import app.parser.ConcatStringsKt;
import app.parser.EofStringParsersKt;
import app.parser.LookaheadKt;
import app.parser.OrElseKt;
import app.parser.OrPredicateKt;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserFunctionsKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import app.parser.StringParsersKt;
import kotlin.jvm.functions.Function1;

public final class ConditionGrammar {

    /**
     * '{' follows 'z' and '[' follows 'Z', so this accepts a-z, A-Z, '_' and '-'. For example, 'z'
     * and '-' pass, while '{' and '5' fail.
     */
    public static boolean isIdentifierChar(final char c) {
        return ('a' <= c && c < '{') || ('A' <= c && c < '[') || c == '_' || c == '-';
    }

    /**
     * Zero or more whitespace characters, so it also matches an empty gap.
     */
    public static final Function1<ParserInput<Character>, String> optionalWhitespace =
            StringParsersKt.zeroOrMoreChars(OptionalWhitespaceFunction.instance);

    /**
     * One or more whitespace characters; operators and NOT require this separation.
     */
    public static final Function1<ParserInput<Character>, String> whitespace =
            StringParsersKt.oneOrMoreChars(WhitespaceFunction.instance);

    /**
     * An identifier is a run of isIdentifierChar characters followed by any mix of those
     * characters and digits, so "a2b" reads as "a" then "2b". It is layered with exceptThen for
     * NOT, AND and OR and mapped to an IdCondition.
     */
    public static final Function1<ParserInput<Character>, Condition> term =
            ParserCombinatorsKt.map(
                    LookaheadKt.exceptThen(
                            LookaheadKt.exceptThen(
                                    LookaheadKt.exceptThen(
                                            ConcatStringsKt.concat(
                                                    CharParsersKt.charsWhile(IdentifierStartFunction.instance),
                                                    StringParsersKt.zeroOrMoreChars(
                                                    OrPredicateKt.or(
                                                    LetterFunction.instance,
                                                    DigitFunction.instance
                                            ))),
                                            androidx.appcompat.widget.k_2.A("NOT")),
                                    androidx.appcompat.widget.k_2.A("AND")),
                            androidx.appcompat.widget.k_2.A("OR")),
                    IdConditionFactory.instance);

    public static final Function1<ParserInput<Character>, BooleanOperator> andOperator =
            ParserCombinatorsKt.thenReturn(androidx.appcompat.widget.k_2.A("AND"), BooleanOperator.AND);

    public static final Function1<ParserInput<Character>, BooleanOperator> orOperator =
            ParserCombinatorsKt.thenReturn(androidx.appcompat.widget.k_2.A("OR"), BooleanOperator.OR);

    /**
     * Alternatives in order: a NOT form, a bare term, or a parenthesised full ExpressionParser
     * chain. Only the parenthesised form allows operator chains, so nested groups like "(a AND b)"
     * can be used as operands.
     */
    public static final Function1<ParserInput<Character>, Condition> expression =
            OrElseKt.orElse(
                    OrElseKt.orElse(
                            ParserFunctionsKt.lazy(NotExpressionParser.INSTANCE),
                            ConditionGrammar.term),
                    ParserSequenceKt.keepLeft(
                            ParserSequenceKt.keepRight(
                                    CharParsersKt.matchChar('('),
                                    ParserSequenceKt.sandwich(
                                            ExpressionParser.INSTANCE,
                                            ConditionGrammar.optionalWhitespace
                                    )),
                            CharParsersKt.matchChar(')')));

    /**
     * The trailing eof makes leftover input, such as an unmatched ')', fail the whole parse;
     * PredicateParser then returns an EmptyCondition.
     */
    public static final Function1<ParserInput<Character>, Condition> document =
            ParserSequenceKt.keepLeft(
                    ParserSequenceKt.sandwich(
                            ExpressionParser.INSTANCE,
                            ConditionGrammar.optionalWhitespace),
                    EofStringParsersKt.eof);
}
