/*
 * Answers both secret lookups from one name-to-value map, kept as given; a name not in the map
 * gives null.
 */
package app.secrets;

import java.util.Map;

/** The API secrets the app ships, by name (see SecretsModule). */
public final class SecretsHolder implements secrets.Secrets, secrets.SecretStore {
    public final Map<String, String> values;

    public SecretsHolder(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public String getSecret(String name) {
        return this.values.get(name);
    }

    /**
     * Same lookup as getSecret, so both interfaces always agree.
     */
    @Override
    public String get(String name) {
        return this.values.get(name);
    }
}
