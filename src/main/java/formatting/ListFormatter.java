/*
 * Uses the list's own toString text; the builder keeps what was appended, and its whole text is
 * returned.
 */
package formatting;

import java.util.List;

/** Ends a data class's text: the list, then the closing character. */
public final class ListFormatter {
    private ListFormatter() {
    }

    public static String format(StringBuilder builder, List<?> list, char end) {
        return builder.append(list).append(end).toString();
    }
}
