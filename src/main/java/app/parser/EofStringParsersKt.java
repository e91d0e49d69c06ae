package app.parser;

import kotlin.jvm.functions.Function1;

public final class EofStringParsersKt {
    /**
     * Matches end of input and yields an empty string, so it fits among string parsers.
     */
    public static final Function1<ParserInput<Character>, String> parser = ParserCombinatorsKt.thenReturn(EofParser.INSTANCE, "");

    /** The same parser under the name the condition and filter grammars read. */
    public static final Function1<ParserInput<Character>, String> eof = parser;
}
