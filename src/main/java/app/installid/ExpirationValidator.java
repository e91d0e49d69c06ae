package app.installid;

import android.text.TextUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import json.Clock;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class ExpirationValidator {

    public static final long ONE_HOUR_SECONDS = TimeUnit.HOURS.toSeconds(1);
    /**
     * Matches exactly 39 characters: a leading 'A' followed by 38 word or hyphen characters.
     */
    public static final Pattern ID_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");

    public static ExpirationValidator INSTANCE;

    /**
     * Creates Clock.instance and the shared validator on the first call; later calls return the
     * same validator.
     */
    public static ExpirationValidator getInstance() {
        if (Clock.instance == null) {
            Clock.instance = new Clock(3);
        }
        Clock clock = Clock.instance;
        if (INSTANCE == null) {
            INSTANCE = new ExpirationValidator(clock);
        }

        return INSTANCE;
    }

    public final Clock clock;

    public long nowMillis() {
        // The clock is only null-checked; the time itself comes from System.currentTimeMillis().
        Objects.requireNonNull(clock);
        return System.currentTimeMillis();
    }
    public ExpirationValidator(Clock clock) {
        this.clock = clock;
    }

    public long nowSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(nowMillis());
    }

    /**
     * Returns true when the entry has no token or its token expires within the next hour.
     */
    public boolean needsRefresh(PersistedInstallationEntry response) {
        // A null or empty getAuthToken() always forces a refresh.
        if (TextUtils.isEmpty(response.getAuthToken())) {
            return true;
        }

        long iidLifeTime = response.getExpiresInSecs();
        // Seconds throughout: creation 1000 and expiry 3600 give 4600, so a refresh is needed once now
        // passes 1000.
        long expirationMoment = response.getTokenCreationEpochInSecs() + iidLifeTime;

        return expirationMoment < nowSeconds() + ONE_HOUR_SECONDS;
    }
}
