/*
 * Single-item parser: it reads the item at position and, when the predicate accepts it, returns
 * that item and advances position by one. Otherwise it throws ParseException without moving
 * position.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class SatisfyParser extends j_2 implements Function1 {
    public final Function1<Object, Boolean> $predicate;

    public SatisfyParser(Function1<Object, Boolean> predicate) {
        super(1);
        this.$predicate = predicate;
    }

    @Override
    public Object invoke(Object value) {
        try {
            ParserInput parserInput = (ParserInput) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
            Object item = kotlin.collections.CollectionsKt.getOrNull(parserInput.items, parserInput.position);
            // getOrNull yields null for any index at or past the end, which is reported as "EOF"
            // because mask 4 keeps that message; on "a" at position 1 this branch fires.
            if (item == null) {
                throw new ParseException(Integer.valueOf(parserInput.position), "EOF", null, 4);
            }
            if (!this.$predicate.invoke(item).booleanValue()) {
                // Mask 6 sets bit 2, so the rejection carries a null message.
                throw new ParseException(Integer.valueOf(parserInput.position), null, null, 6);
            }
            parserInput.position++;
            return item;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
