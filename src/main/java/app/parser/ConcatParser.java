/*
 * Runs a head parser and then a list-producing tail parser on the same input, and returns one new
 * list with the head's result in front: head "a" and tail ["b","c"] yield ["a","b","c"]. It does
 * no rewinding itself; ParserWrapper runs it inside transact, so a failing tail resets the
 * position the head consumed.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class ConcatParser extends j_2 implements Function1 {
    public final Function1<ParserInput<Object>, List<Object>> $tail;
    public final Function1<ParserInput<Object>, Object> $head;

    public ConcatParser(Function1<? super ParserInput<Object>, Object> head, Function1<? super ParserInput<Object>, ? extends List<Object>> tail) {
        super(1);
        this.$head = (Function1<ParserInput<Object>, Object>) (Function1) head;
        this.$tail = (Function1<ParserInput<Object>, List<Object>>) (Function1) tail;
    }

    @Override
    public Object invoke(Object value) {
        ParserInput parserInput = (ParserInput) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$transact");
        Object first = parserInput.apply(this.$head);
        List rest = (List) parserInput.apply(this.$tail);
        return kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(first), rest);
    }
}
