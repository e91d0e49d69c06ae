/*
 * Function object that casts its argument to a ParserInput and returns the result of that input's
 * transact call with PairParser's shared instance.
 */
package json;

import app.parser.ParserInput;

public final class JpairReference extends qi.i_2 implements kotlin.jvm.functions.Function1 {
   @Override
   public Object invoke(Object o) {
      // Any argument that is not a ParserInput fails here with a ClassCastException.
      ParserInput context = (ParserInput)o;
      return context.transact(PairParser.INSTANCE);
   }

   public JpairReference(Object receiver) {
      super(1, receiver, JsonGrammar.class, "jpair", "jpair(Lcom/allevan/parsimonious/Context;)Lkotlin/Pair;", 0);
   }
}
