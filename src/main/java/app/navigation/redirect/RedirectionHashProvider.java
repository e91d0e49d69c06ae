package app.navigation.redirect;

import com.allevan.lorroren.navigation.layout.RedirectionHash;

/**
 * Provides the hash associated to a redirection.
 */
public interface RedirectionHashProvider {
    RedirectionHash getRedirectionHash();
}
