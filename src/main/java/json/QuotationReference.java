/*
 * Function object that forwards a parser input to quotation on a JsonGrammar receiver and returns
 * the resulting string; PairParser uses it to read a member key.
 */
package json;

import app.parser.ParserInput;

public final class QuotationReference extends qi.i_2 implements kotlin.jvm.functions.Function1 {
   @Override
   public Object invoke(Object o) {
      ParserInput context = (ParserInput)o;
      return ((JsonGrammar)u).quotation(context);
   }

   public QuotationReference(Object receiver) {
      super(1, receiver, JsonGrammar.class, "quotation", "quotation(Lcom/allevan/parsimonious/Context;)Ljava/lang/String;", 0);
   }
}
