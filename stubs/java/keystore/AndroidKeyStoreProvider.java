package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the platform's "AndroidKeyStore" security provider, which a device installs at
 * process start and Robolectric lacks. It holds the AES secret keys that are generated under an
 * alias (with a KeyGenParameterSpec) in memory for the life of the process, and hands them out as
 * keys the JDK's AES/GCM cipher uses. Only what StorageBinder and Tink's Android keystore client
 * call is served: KeyStore "AndroidKeyStore" and KeyGenerator "AES". Call install() once, where
 * the platform would, before the storage is first opened.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Stand-in for the Android keystore: AES keys held in memory");
        putService(new KeyStoreService(this));
        putService(new KeyGeneratorService(this));
    }

    /**
     * Installs the provider unless one loaded by the current class loader is installed already. A
     * provider from another loader (an earlier Robolectric sandbox) is replaced, because the key
     * specs it checks for are that loader's classes.
     */
    public static synchronized void install() {
        Provider installed = Security.getProvider(NAME);
        if (installed != null && installed.getClass() == AndroidKeyStoreProvider.class) {
            return;
        }
        if (installed != null) {
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private static final class Entry {
        final SecretKey key;
        final Date created = new Date();

        Entry(SecretKey key) {
            this.key = key;
        }
    }

    private static final class KeyStoreService extends Service {
        private final AndroidKeyStoreProvider provider;

        KeyStoreService(AndroidKeyStoreProvider provider) {
            super(provider, "KeyStore", NAME, Store.class.getName(), null, null);
            this.provider = provider;
        }

        @Override
        public Object newInstance(Object constructorParameter) {
            return new Store(this.provider.entries);
        }
    }

    private static final class KeyGeneratorService extends Service {
        private final AndroidKeyStoreProvider provider;

        KeyGeneratorService(AndroidKeyStoreProvider provider) {
            super(provider, "KeyGenerator", "AES", Generator.class.getName(), null, null);
            this.provider = provider;
        }

        @Override
        public Object newInstance(Object constructorParameter) {
            return new Generator(this.provider.entries);
        }
    }

    /** The key store: aliases of generated keys; nothing is loaded from or stored to a stream. */
    private static final class Store extends KeyStoreSpi {
        private final Map<String, Entry> entries;

        Store(Map<String, Entry> entries) {
            this.entries = entries;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            Entry entry = this.entries.get(alias);
            return entry == null ? null : entry.key;
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            Entry entry = this.entries.get(alias);
            return entry == null ? null : entry.created;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            if (!(key instanceof SecretKey)) {
                throw new UnsupportedOperationException("only secret keys are held");
            }
            // Any secret key is stored and anything else is refused, while the Android keystore
            // also stores private keys with their certificate chain, as well as trusted
            // certificates.
            this.entries.put(alias, new Entry((SecretKey) key));
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("only generated keys are held");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("certificates are not held");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            this.entries.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(this.entries.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return this.entries.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return this.entries.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return this.entries.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the keys cannot be exported");
        }

        /**
         * The stream is ignored here, while the Android keystore rejects a non-null one.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // The keys live in the provider; there is nothing to load.
        }
    }

    /** Generates an AES key of the spec's size and keeps it under the spec's alias. */
    private static final class Generator extends KeyGeneratorSpi {
        private final Map<String, Entry> entries;
        private KeyGenParameterSpec spec;

        Generator(Map<String, Entry> entries) {
            this.entries = entries;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec naming the alias is needed");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed, not " + params);
            }
            this.spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("a KeyGenParameterSpec naming the alias is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (this.spec == null) {
                throw new IllegalStateException("not initialized");
            }
            try {
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                // An unset size, which KeyGenParameterSpec reports as -1, gives a 256-bit key
                // here, while the Android keystore defaults AES keys to 128 bits.
                aes.init(this.spec.getKeySize() > 0 ? this.spec.getKeySize() : 256);
                // This key's getEncoded() gives its raw bytes and the key works in any mode. An
                // Android keystore key gives null there and can be used only for the purposes,
                // block modes and paddings its spec allowed.
                SecretKey key = aes.generateKey();
                this.entries.put(this.spec.getKeystoreAlias(), new Entry(key));
                return key;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
