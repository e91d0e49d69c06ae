package p6;

/** Stand-in for firebase-perf's ConfigResolver (firebase-perf is not served): e() = getInstance(). */
public final class a_2 {
    private static a_2 instance;

    public static synchronized a_2 e() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }
}
