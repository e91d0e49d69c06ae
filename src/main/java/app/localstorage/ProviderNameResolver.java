/*
 * Maps provider codes 1, 2 and 3 to fixed name strings; any other code throws a
 * NullPointerException through throw null.
 */
package app.localstorage;

public final class ProviderNameResolver {
    public static String nameOf(int i) {
        if (i == 1) {
            return "pelvalia";
        }
        if (i == 2) {
            return "ticketmaster";
        }
        if (i == 3) {
            return "calrerel";
        }
        throw null;
    }
}
