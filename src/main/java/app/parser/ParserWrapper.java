/*
 * Parser that runs ConcatParser inside transact: head, then tail, with their results returned as
 * one list, head first. If either fails, position returns to where head began and the
 * ParseException propagates. A new ConcatParser is built on each call.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class ParserWrapper extends j_2 implements Function1 {
    public final Function1<ParserInput<Object>, List<Object>> $tail;
    public final Function1<ParserInput<Object>, Object> $head;

    public ParserWrapper(Function1<?, ?> head, Function1<?, ? extends List<?>> tail) {
        super(1);
        this.$head = (Function1<ParserInput<Object>, Object>) (Function1) head;
        this.$tail = (Function1<ParserInput<Object>, List<Object>>) (Function1) tail;
    }

    @Override
    public Object invoke(Object value) {
        ParserInput parserInput = (ParserInput) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
        return (List) parserInput.transact(new ConcatParser(this.$head, this.$tail));
    }
}
