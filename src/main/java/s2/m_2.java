package s2;

/** Joins com.google.android.gms.common.internal.Objects (a = equal). */
public final class m_2 {
    private m_2() {
    }

    public static boolean a(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
