package j5;

import n5.y_2;

/**
 * Stand-in for Firebase Crashlytics' entry point (FirebaseCrashlytics, not served and without a
 * host here): a() is the process-wide reporter, a its core.
 */
public final class e_2 {
    private static e_2 instance;

    public final y_2 a = new y_2();

    public static synchronized e_2 a() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }
}
