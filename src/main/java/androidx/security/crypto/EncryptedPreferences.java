/*
 * of sits in the androidx.security.crypto package so it can reach EncryptedSharedPreferences's
 * package-private constructor. It passes the file name, master key alias, backing preferences and
 * both AEAD primitives through unchanged.
 */
package androidx.security.crypto;

import android.content.SharedPreferences;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;

/** Builds an EncryptedSharedPreferences from its parts (the constructor is package-private). */
public final class EncryptedPreferences {
    private EncryptedPreferences() {
    }

    public static SharedPreferences of(String fileName, String masterKeyAlias, SharedPreferences sharedPreferences, Aead valueAead, DeterministicAead keyAead) {
        return new EncryptedSharedPreferences(fileName, masterKeyAlias, sharedPreferences, valueAead, keyAead);
    }
}
