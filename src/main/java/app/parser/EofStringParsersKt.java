package app.parser;

import pi.l_2;

public final class EofStringParsersKt {
    /**
     * Matches end of input and yields an empty string, so it fits among string parsers.
     */
    public static final l_2<ParserInput<Character>, String> parser = ParserCombinatorsKt.thenReturn(EofParser.INSTANCE, "");

    /** The same parser under the name the condition and filter grammars read. */
    public static final l_2<ParserInput<Character>, String> eof = parser;
}
