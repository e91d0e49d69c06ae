package com.google.firebase.perf.session;

/** Stand-in for firebase-perf's SessionManager (not served): getInstance() is the process-wide instance. */
public final class SessionManager {
    private static SessionManager instance;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }
}
