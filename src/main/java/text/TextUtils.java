/*
 * Joins tokens with a separator. joinList keeps the collection's iteration order, while joinSet
 * sorts the tokens and drops duplicates, so ["b", "a", "b"] joined by " " gives "a b". An empty
 * collection gives an empty string.
 */
package text;

import java.util.Collection;

/** The token joins of the similarity metrics (fuzzywuzzy's Utils.join, whose joins are not public). */
public final class TextUtils {
    private TextUtils() {
    }

    /** The tokens in their order, [separator] between each two. */
    public static String joinList(Collection<String> tokens, String separator) {
        return String.join(separator, tokens);
    }

    /** The tokens in their natural order, so that a set's join does not depend on its iteration order. */
    public static String joinSet(Collection<String> tokens, String separator) {
        return String.join(separator, new java.util.TreeSet<>(tokens));
    }
}
