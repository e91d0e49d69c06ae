/*
 * Parses a bracketed, comma-separated JSON array from a character input into a JsonArray.
 * JsonGrammar reaches it through ArrayRef, which runs it inside input.transact. Each element is
 * read by the shared VALUE_PARSER, so a nested array comes back through this parser.
 */
package json;

import app.parser.CharParsersKt;
import app.parser.ConcatStringsKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import kotlin.jvm.functions.Function1;
import qi.j_2;
import app.util.ColorParser;

import java.util.List;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;

/** Parse a Json array: '[', comma-separated values, ']'. Run as a transaction. */
public final class ArrayParser extends j_2 implements Function1<ParserInput<Character>, JsonArray> {

    public static final ArrayParser INSTANCE = new ArrayParser();

    public ArrayParser() {
        super(1);
    }


    @Override
    public JsonArray invoke(ParserInput<Character> input) {
        // Whitespace after '[' is consumed here and whitespace before ']' on the closing step, so
        // padding inside the brackets is accepted.
        input.apply(ConcatStringsKt.concat(CharParsersKt.matchChar('['), JsonGrammar.WHITESPACE));
        // Each comma is sandwiched between optional whitespace, so "[1 , 2]" yields two elements.
        List<JsonElement> es = (List) input.apply(ColorParser.separatedBy(JsonGrammar.VALUE_PARSER, ParserSequenceKt.sandwich(CharParsersKt.matchChar(','), JsonGrammar.WHITESPACE)));
        input.apply(ConcatStringsKt.concat(JsonGrammar.WHITESPACE, CharParsersKt.matchChar(']')));
         return new JsonArray(es);
    }
}
