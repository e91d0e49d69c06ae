/*
 * Succeeds with Unit only once position has reached or passed the end of items, and consumes
 * nothing; on "ab" it succeeds at position 2 and fails at 1.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

import qi.j_2;

public final class EofParser extends j_2 implements Function1 {
    public static final EofParser INSTANCE = new EofParser();

    public EofParser() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        try {
            ParserInput parserInput = (ParserInput) value;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parserInput, "$this$null");
            if ((parserInput.position >= parserInput.items.size() ? 1 : 0) != 0) {
                return kotlin.Unit.INSTANCE;
            }
            // The mask 4 leaves bit 2 clear, so ParseException keeps "Expected EOF." as its
            // message.
            throw new ParseException(Integer.valueOf(parserInput.position), "Expected EOF.", null, 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
