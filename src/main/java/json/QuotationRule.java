/*
 * Exposes JsonGrammar.quotation as a Function1, so quotedValue can try a quoted key before an
 * unquoted one.
 */
package json;

import app.parser.ParserInput;

/**
 * Function reference to the quotation rule of [JsonGrammar].
 */
public final class QuotationRule extends qi.i_2 implements kotlin.jvm.functions.Function1<ParserInput<Character>, String> {
    public QuotationRule(Object receiver) {
        super(1, receiver, JsonGrammar.class, "quotation",
                "quotation(Lcom/allevan/parsimonious/Context;)Ljava/lang/String;", 0);
    }

    @Override
    public String invoke(ParserInput<Character> input) {
        // Delegates to the JsonGrammar given as receiver, which quotedValue sets to
        // JsonGrammar.INSTANCE.
        return ((JsonGrammar) this.u).quotation(input);
    }
}
