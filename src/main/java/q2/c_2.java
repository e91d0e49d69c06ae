package q2;

/** Joins com.google.android.gms.common.api.CommonStatusCodes (a = getStatusCodeString). */
public final class c_2 {
    private c_2() {
    }

    public static String a(int statusCode) {
        return com.google.android.gms.common.api.CommonStatusCodes.getStatusCodeString(statusCode);
    }
}
