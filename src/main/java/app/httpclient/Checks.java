package app.httpclient;

import intrinsics.Intrinsics;

public final class Checks {
    // Throws when the flag is zero, naming the missing value.
    public static void checkNotNullArgument(int flag, String name) {
        if (flag == 0) {
            NullPointerException npe = new NullPointerException(name + " must not be null");
            Intrinsics.sanitizeStackTrace(npe, Intrinsics.class.getName());
            throw npe;
        }
    }

    /**
     * Appends the number in decimal, so "code=" and 404 give "code=404".
     */
    public static String concat(String prefix, long value) {
        return prefix + value;
    }
}
