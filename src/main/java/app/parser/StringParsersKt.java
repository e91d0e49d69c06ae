/*
 * String-producing repetition helpers. Each wraps a parser in RepeatRangeParser with a lower bound
 * of 1 or 0 and an upper bound of Integer.MAX_VALUE, then maps the list of matched strings through
 * joined into one string.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class StringParsersKt {
    public static final String joined(List list) {
        // Empty separator, prefix and postfix with limit -1 mean no truncation, so ["a","b","c"]
        // gives "abc" and an empty list gives "".
        return kotlin.collections.CollectionsKt.joinToString(list, "", "", "", -1, "...", null);
    }

    public static final Function1<ParserInput<Character>, String> oneOrMoreChars(Function1<? super Character, Boolean> predicate) {
        // On "abc1" with a letter predicate this returns "abc" and leaves position 3; on "1" it
        // throws "Expected at least 1, but got 0." with position unchanged.
        return oneOrMoreJoined(CharParsersKt.charsWhile(predicate));
    }

    public static final Function1<ParserInput<Character>, String> oneOrMoreJoined(Function1<? super ParserInput<Character>, String> parser) {
        return ParserCombinatorsKt.map(new RepeatRangeParser(1, Integer.MAX_VALUE, parser), JoinedListReference.INSTANCE);
    }

    public static final Function1<ParserInput<Character>, String> zeroOrMoreChars(Function1<? super Character, Boolean> predicate) {
        Function1<ParserInput<Character>, String> charParser = CharParsersKt.charsWhile(predicate);
        // With a minimum of 0, a non-matching first character yields "" and leaves position where
        // it was.
        return ParserCombinatorsKt.map(new RepeatRangeParser(0, Integer.MAX_VALUE, charParser), JoinedListFunction.INSTANCE);
    }

    /** oneOrMoreChars under the name TemplateGrammar calls it by. */
    public static final Function1<ParserInput<Character>, String> takeWhile1(Function1<? super Character, Boolean> predicate) {
        return oneOrMoreChars(predicate);
    }

    /** zeroOrMoreChars under the name TemplateGrammar calls it by. */
    public static final Function1<ParserInput<Character>, String> takeWhile(Function1<? super Character, Boolean> predicate) {
        return zeroOrMoreChars(predicate);
    }

    /** The parser's matches, zero or more, joined into one string. */
    public static final Function1<ParserInput<Character>, String> many(Function1<? super ParserInput<Character>, String> parser) {
        return ParserCombinatorsKt.map(new RepeatRangeParser(0, Integer.MAX_VALUE, parser), JoinedListFunction.INSTANCE);
    }
}
