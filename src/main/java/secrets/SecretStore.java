/*
 * Has one abstract method, so a lambda can implement it.
 */
package secrets;

/** The app's secrets by name, as app.secrets.SecretsHolder holds them; null for one it lacks. */
public interface SecretStore {
    String get(String name);
}
