package app.parser;

import kotlin.jvm.functions.Function1;
import pi.l_2;

import qi.j_2;

/**
 * Returns value instead of the parser's result; the parser still consumes input and can still
 * fail.
 */
public final class ResultParser extends j_2 implements l_2 {
    public final l_2 parser;
    public final Object value;

    public ResultParser(l_2 parser, Object value) {
        super(1);
        this.parser = parser;
        this.value = value;
    }

    public ResultParser(Function1 parser, Object value) {
        this(Functions.of(parser), value);
    }

    @Override
    public Object p(Object input) {
        ParserInput parserInput = (ParserInput) input;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
        this.parser.p(parserInput);
        return this.value;
    }
}
