package local;

/**
 * Joins com.google.firebase.installations.local.PersistedInstallationEntry under its short member
 * names: a = getAuthToken, b = getTokenCreationEpochInSecs, c = getFirebaseInstallationId,
 * f = registration status ordinal, g = getExpiresInSecs, h = isErrored, j = isUnregistered.
 */
public abstract class PersistedInstallationEntry extends com.google.firebase.installations.local.PersistedInstallationEntry {
    public String a() {
        return getAuthToken();
    }

    public long b() {
        return getTokenCreationEpochInSecs();
    }

    public String c() {
        return getFirebaseInstallationId();
    }

    public int f() {
        return getRegistrationStatus().ordinal();
    }

    public long g() {
        return getExpiresInSecs();
    }

    public boolean h() {
        return isErrored();
    }

    public boolean j() {
        return isUnregistered();
    }
}
