/*
 * Runs parser only for its effect on the input and returns the fixed value instead of parser's
 * result, so EofParser paired with "" yields "" at end of input. A failure of parser propagates
 * unchanged.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class ResultParser extends j_2 implements Function1 {
    public final Function1 parser;
    public final Object value;

    public ResultParser(Function1 parser, Object value) {
        super(1);
        this.parser = parser;
        this.value = value;
    }

    @Override
    public Object invoke(Object input) {
        ParserInput parserInput = (ParserInput) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
        this.parser.invoke(parserInput);
        return this.value;
    }
}
