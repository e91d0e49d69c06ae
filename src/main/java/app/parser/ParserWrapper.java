package app.parser;

import java.util.List;

import pi.l_2;

import qi.j_2;

/**
 * Runs head and tail inside a transaction, so a tail failure also undoes what the head consumed
 * before the exception leaves.
 */
public final class ParserWrapper extends j_2 implements l_2 {
    public final l_2<ParserInput<Object>, List<Object>> $tail;
    public final l_2<ParserInput<Object>, Object> $head;

    public ParserWrapper(l_2<?, ?> head, l_2<?, ? extends List<?>> tail) {
        super(1);
        this.$head = (l_2<ParserInput<Object>, Object>) (l_2) head;
        this.$tail = (l_2<ParserInput<Object>, List<Object>>) (l_2) tail;
    }

    @Override
    public Object p(Object value) {
        ParserInput parserInput = (ParserInput) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
        return (List) parserInput.transact(new ConcatParser(this.$head, this.$tail));
    }
}
