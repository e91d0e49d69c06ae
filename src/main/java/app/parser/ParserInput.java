/*
 * Holds the parser state that every combinator shares: the item list, the current position
 * starting at 0, and a stack of saved positions used for backtracking. Parsers advance position
 * directly. transact and exceptThen push a position before a trial and, afterwards, either drop it
 * or pop it back into position, so each push must be matched by exactly one pop or removal.
 */
package app.parser;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Stack;

public final class ParserInput<E> {
    public static final Factory Companion = new Factory(null);
    /**
     * Items are read by index; SatisfyParser treats an index past the end as end of input.
     */
    public final List<E> items;
    public int position;
    public final Stack<Integer> savedPositions;

    public static final class Factory {
        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Splits a string into its characters, so "ab" becomes items ['a','b'] with position 0.
         */
        public final ParserInput<Character> fromString(String string) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "string");
            return new ParserInput<>(StringsKt.toList(string));
        }

        /** The name the condition grammar reads fromString under. */
        public final ParserInput<Character> of(String string) {
            return fromString(string);
        }

        /** fromString under the name LocalStorageUrlSubstitutor calls it by. */
        public final ParserInput<Character> create(String string) {
            return fromString(string);
        }
    }

    public ParserInput(List<? extends E> list) {
        this.items = (List<E>) list;
        this.savedPositions = new Stack<>();
    }

    public final void restorePosition() {
        // Needs a matching earlier push; on an empty stack Stack.pop throws EmptyStackException.
        Object saved = this.savedPositions.pop();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(saved, "savedIndices.pop()");
        this.position = ((Number) saved).intValue();
    }

    public final <T> T apply(Function1<? super ParserInput<E>, ? extends T> parser) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "parser");
        return parser.invoke(this);
    }

    public final <T> T transact(Function1<? super ParserInput<E>, ? extends T> parser) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parser, "parser");
            this.savedPositions.push(Integer.valueOf(this.position));
            try {
                // Lets the compiler accept catching the checked ParseException below
                if (false) {
                    throw (ParseException) null;
                }
                T result = parser.invoke(this);
                // On success the saved entry is discarded rather than restored, which keeps the
                // new position and leaves the stack balanced.
                kotlin.collections.CollectionsKt.removeLast(this.savedPositions);
                return result;
            } catch (ParseException e) {
                // Rewinds to the saved start before rethrowing, so an orElse over a lazy parser
                // tries its alternative from the original position.
                restorePosition();
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
