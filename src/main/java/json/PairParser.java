/*
 * Parses one JSON object member against a single parser input in sequence. It reads a quoted key
 * through JsonGrammar's quotation, then a ':' wrapped with JsonGrammar.WHITESPACE through
 * sandwich, then a value through VALUE_PARSER. It returns the key and the value together in a
 * di.i_2.
 */
package json;

import app.parser.CharParsersKt;
import app.parser.ParserInput;
import app.parser.ParserSequenceKt;
import kotlinx.serialization.json.JsonElement;

public final class PairParser extends qi.j_2 implements kotlin.jvm.functions.Function1 {
   public static final PairParser INSTANCE = new PairParser();

   public PairParser() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      ParserInput context = (ParserInput)o;
      String qt = (String)context.apply(new QuotationReference(JsonGrammar.INSTANCE));
      context.apply(ParserSequenceKt.sandwich(CharParsersKt.matchChar(':'), JsonGrammar.WHITESPACE));
      JsonElement json = (JsonElement)context.apply(JsonGrammar.VALUE_PARSER);
      return new di.i_2<>(qt, json);
   }
}
