package app.parser;

import java.util.List;

import pi.l_2;

import qi.j_2;

/**
 * Runs head, then tail, on the same input, so the tail starts where the head stopped.
 */
public final class ConcatParser extends j_2 implements l_2 {
    public final l_2<ParserInput<Object>, List<Object>> $tail;
    public final l_2<ParserInput<Object>, Object> $head;

    public ConcatParser(l_2<? super ParserInput<Object>, Object> head, l_2<? super ParserInput<Object>, ? extends List<Object>> tail) {
        super(1);
        this.$head = (l_2<ParserInput<Object>, Object>) (l_2) head;
        this.$tail = (l_2<ParserInput<Object>, List<Object>>) (l_2) tail;
    }

    @Override
    public Object p(Object value) {
        ParserInput parserInput = (ParserInput) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$transact");
        // A ParseException from either part propagates as is; this class does no rewinding of its
        // own.
        Object first = parserInput.apply(this.$head);
        List rest = (List) parserInput.apply(this.$tail);
        return kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(first), rest);
    }
}
