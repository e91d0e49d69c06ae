/*
 * Joins two strings with +, so a null argument appears as "null": concat("a", null) gives "anull".
 */
package app.text;

/** String joining under the name LocalStorageName calls it by. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
