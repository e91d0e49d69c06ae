/*
 * Declares the parsers for the filter query language. expression parses a whole input,
 * filterPredicate parses one term, and andOperator and orOperator are used by LogicParser. A term
 * is FILTER plus an identifier, TAG plus a tag name, or a parenthesised sub-expression, which
 * recurses through ExpressionParser. Static fields initialise in textual order, so a parser may
 * only be built from fields declared above it.
 */
package filtering;

import androidx.appcompat.widget.k_2;
import com.allevan.lorroren.filtering.FilteringPredicate;
import app.parser.CharParsersKt;
import app.parser.ConcatStringsKt;
import app.parser.EofStringParsersKt;
import app.parser.OrElseKt;
import app.parser.OrPredicateKt;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import app.parser.StringParsersKt;
import kotlin.jvm.functions.Function1;

public final class FilterGrammar {
    public static final Function1<ParserInput<Character>, String> whitespaces = StringParsersKt.zeroOrMoreChars(WhitespaceCharFilter.INSTANCE);
    public static final Function1<ParserInput<Character>, String> optionalWhitespace = StringParsersKt.oneOrMoreChars(WhitespaceCharFilter2.INSTANCE);
    public static final Function1<ParserInput<Character>, FilteringPredicate.Operator> andOperator = ParserCombinatorsKt.thenReturn(k_2.A("AND"), FilteringPredicate.Operator.AND);
    public static final Function1<ParserInput<Character>, FilteringPredicate.Operator> orOperator = ParserCombinatorsKt.thenReturn(k_2.A("OR"), FilteringPredicate.Operator.OR);
    public static final Function1<ParserInput<Character>, String> tagName = StringParsersKt.oneOrMoreChars(OrPredicateKt.or(AlphaCharFilter3.INSTANCE, NumericCharFilter2.INSTANCE));
    /**
     * An identifier must start with an isAlpha character, while tagName above also accepts a
     * leading digit, e.g. "2fa".
     */
    public static final Function1<ParserInput<Character>, String> identifier = ConcatStringsKt.concat(StringParsersKt.oneOrMoreChars(AlphaCharFilter.INSTANCE), StringParsersKt.zeroOrMoreChars(OrPredicateKt.or(AlphaCharFilter2.INSTANCE, NumericCharFilter.INSTANCE)));
    public static final Function1<ParserInput<Character>, FilteringPredicate> expression = ParserSequenceKt.keepLeft(ParserSequenceKt.sandwich(ExpressionParser.INSTANCE, whitespaces), EofStringParsersKt.eof);
    /**
     * orElse tries the alternatives in the order FILTER, TAG, parenthesis.
     * ExpressionParser.INSTANCE is only stored here and reads this field when invoked, which lets
     * the two refer to each other during class loading.
     */
    public static final Function1<ParserInput<Character>, FilteringPredicate> filterPredicate = OrElseKt.orElse(OrElseKt.orElse(ParserCombinatorsKt.map(ParserSequenceKt.keepRight(ParserSequenceKt.keepRight(k_2.A("FILTER"), optionalWhitespace), identifier), FilterFactory.INSTANCE), ParserCombinatorsKt.map(ParserSequenceKt.keepRight(ParserSequenceKt.keepRight(k_2.A("TAG"), optionalWhitespace), tagName), TagFactory.INSTANCE)), ParserSequenceKt.keepLeft(ParserSequenceKt.keepRight(CharParsersKt.matchChar('('), ParserSequenceKt.sandwich(ExpressionParser.INSTANCE, whitespaces)), CharParsersKt.matchChar(')')));

    // ASCII letters plus '_' and '-'
    public static final boolean isAlpha(char c) {
        // '{' follows 'z' and '[' follows 'Z', so the ranges are a to z and A to Z. For example,
        // 'q' and '-' pass, while '7' and ' ' do not.
        return ('a' <= c && c < '{') || ('A' <= c && c < '[') || c == '_' || c == '-';
    }
}
