package com.google.firebase.perf.config;

/** Stand-in for firebase-perf's RemoteConfigManager (not served): getInstance() is the process-wide instance. */
public final class RemoteConfigManager {
    private static RemoteConfigManager instance;

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }
}
