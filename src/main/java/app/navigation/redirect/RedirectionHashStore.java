package app.navigation.redirect;

import com.allevan.lorroren.navigation.layout.RedirectionHash;

import java.util.List;

/**
 * Stores and queries redirection hashes.
 */
public interface RedirectionHashStore {
    /**
     * Adds a hash to the stored hashes.
     *
     * @param hash the [RedirectionHash] to add
     */
    void addRedirectionHash(RedirectionHash hash);

    /**
     * Returns the stored redirection hashes.
     */
    List<RedirectionHash> getRedirectionHashes();
}
