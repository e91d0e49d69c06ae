/*
 * Builds a JSON grammar from parser combinators over a character ParserInput. VALUE_PARSER tries
 * null, quoted string, number, boolean, array and object in that order. Arrays and objects are
 * reached through ArrayRef and ObjectRef, which run ArrayParser and ObjectParser inside
 * input.transact, and ArrayParser calls VALUE_PARSER again for each element. The nested classes
 * are small function objects: character predicates, mappers to JsonPrimitive, and references to
 * the quotation method and to the number, array and object rules. quotation reads the text between
 * double quotes and then undoes backslash escapes.
 */
package json;

import androidx.appcompat.widget.k_2;
import androidx.appcompat.widget.w;

import app.parser.CharParsersKt;
import app.parser.ConcatStringsKt;
import app.parser.ConstantParser;
import app.parser.JoinedListFunction;
import app.parser.OrElseKt;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import app.parser.RepeatRangeParser;
import app.parser.StringParsersKt;
import kotlin.jvm.functions.Function1;
import qi.i_2;
import qi.j_2;

import java.math.BigDecimal;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

public final class JsonGrammar {

    /**
     * INSTANCE must be declared before the parsers below, because QUOTED_STRING_PARSER and
     * VALUE_PARSER pass it to the reference classes during static initialization; declared later,
     * they would receive null.
     */
    public static final JsonGrammar INSTANCE = new JsonGrammar();

    /**
     * Matches zero or more characters that Kotlin's isWhitespace accepts, so an absent gap still
     * matches.
     */
    public static final Function1<ParserInput<Character>, String> WHITESPACE = StringParsersKt.zeroOrMoreChars(WhitespaceCheck.INSTANCE);

    /**
     * Discards the matched text and returns the JsonNull singleton.
     */
    public static final Function1<ParserInput<Character>, JsonNull> NULL_PARSER = ParserCombinatorsKt.thenReturn(k_2.A("null"), JsonNull.INSTANCE);

    /**
     * The matched text is mapped by BooleanParser, which produces true only for exactly "true".
     */
    public static final Function1<ParserInput<Character>, JsonPrimitive> BOOLEAN_PARSER = ParserCombinatorsKt.map(OrElseKt.orElse(k_2.A("true"), k_2.A("false")), BooleanParser.INSTANCE);

    public static final Function1<ParserInput<Character>, JsonPrimitive> QUOTED_STRING_PARSER = ParserCombinatorsKt.map(new QuotedStringRef(INSTANCE), PrimitiveFactory.INSTANCE);

    /**
     * VALUE_PARSER must stay below the parsers it combines, since a static field declared further
     * down would still be null when read here.
     */
    public static final Function1<ParserInput<Character>, JsonElement> VALUE_PARSER = OrElseKt.orElse(OrElseKt.orElse(OrElseKt.orElse(OrElseKt.orElse(OrElseKt.orElse(NULL_PARSER, QUOTED_STRING_PARSER), new NumberRef(INSTANCE)), BOOLEAN_PARSER), new ArrayRef(INSTANCE)), new ObjectRef(INSTANCE));

    public final String quotation(ParserInput<Character> ctx) {
        // Each repetition takes one of three pieces: the two-character escape \" or \\, or a run
        // of characters up to the next double quote.
        Function1 p = OrElseKt.orElse(OrElseKt.orElse(k_2.A("\\\""), k_2.A("\\\\")), CharParsersKt.charsWhile(NotQuoteChar.INSTANCE));
        // The pieces are repeated any number of times, joined into one string and enclosed by
        // double quotes, so the escapes are still raw in s at this point.
        String s = (String) ctx.apply(ParserSequenceKt.sandwich(ParserCombinatorsKt.map(new RepeatRangeParser(0, Integer.MAX_VALUE, p), JoinedListFunction.INSTANCE), CharParsersKt.matchChar('"')));
        StringBuilder unescaped = new StringBuilder();
        int i = 0;
        for(int length = s.length(); i < length; ++i) {
            char currentChar = s.charAt(i);
            if(currentChar == '\\') {
                ++i;
                currentChar = s.charAt(i);
                if(currentChar == 'u') {
                    // the four hex digits follow the 'u'
                    StringBuilder hexValue = new StringBuilder();
                    int j = 0;
                    while (j < 4) {
                        hexValue.append(s.charAt(i + 1));
                        j++;
                        i++;
                    }
                    int codeChar = Integer.parseInt("" + hexValue, 16);
                    // Values outside 0..65535 are rejected, for example a negative result when the
                    // four characters begin with '-', which parseInt accepts.
                    if (!(0 <= codeChar && codeChar <= 65535)) //within Char range
                    {
                        throw new IllegalArgumentException(w.b("Invalid Char code: ", codeChar));
                    }
                    currentChar = (char) codeChar;
                }
                else if (currentChar == 'n') {
                    currentChar = '\n';
                } else if (currentChar == 't') {
                    currentChar = '\t';
                } else if (currentChar == 'r') {
                    currentChar = '\r';
                } else if (currentChar == 'f') {
                    currentChar = '\f';
                } else if (currentChar == 'b') {
                    currentChar = '\b';
                }
            }
            unescaped.append(currentChar);
        }

        String unescapedString = unescaped.toString();
        return unescapedString;
    }

    /**
     * Predicate behind WHITESPACE, returning true when Kotlin's isWhitespace accepts the
     * character.
     */
    public static final class WhitespaceCheck extends i_2 implements Function1 {

        public static final WhitespaceCheck INSTANCE = new WhitespaceCheck();

        public WhitespaceCheck() {
            super(1, fl.a_2.class, "isWhitespace", "isWhitespace(C)Z", 1);
        }

        @Override
        public Object invoke(Object p1) {
            return kotlin.text.CharsKt.isWhitespace((Character) p1);
        }
    }

    /**
     * Maps the text matched by BOOLEAN_PARSER to a boolean JsonPrimitive; any text other than
     * "true" yields false.
     */
    public static final class BooleanParser extends j_2 implements Function1 {

        public static final BooleanParser INSTANCE = new BooleanParser();

        public BooleanParser() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            String it = (String) p1;
            return JsonElementKt.JsonPrimitive(kotlin.jvm.internal.Intrinsics.areEqual(it, "true"));
        }
    }

    /**
     * Wraps the unescaped text from quotation as a string JsonPrimitive, so isString is true for
     * it.
     */
    public static final class PrimitiveFactory extends i_2 implements Function1 {

        public static final PrimitiveFactory INSTANCE = new PrimitiveFactory();

        public PrimitiveFactory() {
            super(1, JsonElementKt.class, "JsonPrimitive", "JsonPrimitive(Ljava/lang/String;)Lkotlinx/serialization/json/JsonPrimitive;", 1);
        }

        @Override
        public Object invoke(Object p1) {
            return JsonElementKt.JsonPrimitive((String) p1);
        }
    }

    /**
     * Used by charsWhile in quotation to end a text run at the next double quote.
     */
    public static final class NotQuoteChar extends j_2 implements Function1 {

        public static final NotQuoteChar INSTANCE = new NotQuoteChar();

        public NotQuoteChar() {
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            return ((Character) p1).charValue() != '"';
        }
    }

    /**
     * Lets QUOTED_STRING_PARSER call the instance method quotation; invoke reads the JsonGrammar
     * receiver from the inherited field u.
     */
    private static final class QuotedStringRef extends i_2 implements Function1 {

        public QuotedStringRef(Object o) {
            super(1, o, JsonGrammar.class, "quotation",
                    "quotation(Lcom/allevan/parsimonious/Context;)Ljava/lang/String;", 0);
        }

        @Override
        public Object invoke(Object p1) {
            ParserInput input = (ParserInput) p1;
            return ((JsonGrammar) u).quotation(input);
        }
    }

    private static final class NumberRef extends i_2 implements Function1 {

        public NumberRef(Object o) {
            super(1, o, JsonGrammar.class, "jnumber",
                    "jnumber(Lcom/allevan/parsimonious/Context;)Lkotlinx/serialization/json/JsonPrimitive;", 0);
        }

        @Override
        public Object invoke(Object p1) {
            ParserInput input = (ParserInput) p1;
            // Reads one or more characters accepted by NumericCharPredicate, then an optional '.'
            // followed by digits, with ConstantParser("") making the fraction optional. For
            // example, "12.5" gives "12" plus ".5", and "7" gives "7" plus "".
            String s = (String) input.apply(ConcatStringsKt.concat(StringParsersKt.oneOrMoreChars(NumericCharPredicate.INSTANCE),
                    OrElseKt.orElse(ConcatStringsKt.concat(CharParsersKt.matchChar('.'), StringParsersKt.oneOrMoreChars(DigitCharPredicate.INSTANCE)), new ConstantParser(""))));
            // If the gathered text is not a valid decimal, the BigDecimal constructor throws
            // NumberFormatException.
            return JsonElementKt.JsonPrimitive(new BigDecimal(s));
        }
    }

    private static final class ArrayRef extends i_2 implements Function1 {

        public ArrayRef(Object o) {
            super(1, o, JsonGrammar.class, "jarray",
                    "jarray(Lcom/allevan/parsimonious/Context;)Lkotlinx/serialization/json/JsonArray;", 0);
        }

        @Override
        public Object invoke(Object p1) {
            ParserInput input = (ParserInput) p1;
            // ArrayParser is run through input.transact, as its own doc requires.
            return input.transact(ArrayParser.INSTANCE);
        }
    }

    private static final class ObjectRef extends i_2 implements Function1 {

        public ObjectRef(Object o) {
            super(1, o, JsonGrammar.class, "jobject",
                    "jobject(Lcom/allevan/parsimonious/Context;)Lkotlinx/serialization/json/JsonObject;", 0);
        }

        @Override
        public Object invoke(Object p1) {
            ParserInput input = (ParserInput) p1;
            // Objects are the last alternative in VALUE_PARSER and are likewise parsed inside
            // input.transact.
            return input.transact(ObjectParser.INSTANCE);
        }
    }
}
