/*
 * Singleton lambda that builds the app's StorageBackend. When a Context resolves, it makes sure an
 * AES-256 GCM key exists in the Android Keystore and loads or creates two Tink keysets, kept in
 * the "localStorage" preferences file and wrapped by that key. It then builds preferences over
 * that file from both primitives. The resulting SharedPreferencesStorage goes to LocalStorageImpl,
 * with the run configuration content, two BindingFactory handles, the AppRuntime and the
 * "localStorage" Json. Without a Context it returns an InMemoryStorage. Any failure leaves through
 * sneakyThrow unchanged.
 */
package app.localstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import app.binding.ArgumentsHolder;
import app.content.manager.AppConfigProvider;
import app.notification.ContentRepository;
import app.resolution.BindingFactory;
import app.resolution.BindingResolver;
import app.runtime.AppRuntime;
import app.util.DependencyResolver;
import com.google.crypto.tink.Aead;
import com.google.crypto.tink.DeterministicAead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.allevan.core.content.initialcontent.RunConfiguration;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.KeyGenerator;

public final class StorageBinder extends qi.j_2 implements kotlin.jvm.functions.Function2 {
    public static final StorageBinder instance = new StorageBinder();

    public StorageBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        // One try covers the body because KeyStore and Tink calls throw checked exceptions that
        // Function2.invoke cannot declare.
        try {
            BindingResolver bindingResolver = (BindingResolver) receiver;
            ArgumentsHolder argumentsHolder = (ArgumentsHolder) arguments;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindSingleton");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argumentsHolder, "it");
            Object[] contextArgs = new Object[0];
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            kotlin.reflect.KClass contextClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class);
            // Unlike the other lookups, this one skips requireValue and reads the result pair's
            // second element, so a null there selects the in-memory branch below.
            Context context = (Context) bindingResolver.resolve(contextClass, unit, new ArgumentsHolder(Arrays.copyOf(contextArgs, 0))).getSecond();
            Object storage;
            if (context != null) {
                Objects.requireNonNull(LocalStorageModule.Companion);
                context.getApplicationContext();
                // The spec sets purposes 3 = PURPOSE_ENCRYPT (1) | PURPOSE_DECRYPT (2), GCM, no
                // padding and 256 bits; the checks that follow expect exactly these values.
                KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                Objects.requireNonNull(spec, "KeyGenParameterSpec was null after build() check");
                int masterKeySize = z0.b_2.a;
                // Each check re-reads the spec just built and throws IllegalArgumentException on a
                // mismatch. For example, a key size of 128 gives "invalid key size, want 256 bits
                // got 128 bits". With the builder as written, none of them fires.
                if (spec.getKeySize() != 256) {
                    String message = androidx.activity.c_2.a("invalid key size, want 256 bits got ")
                            .append(spec.getKeySize()).append(" bits").toString();
                    throw new IllegalArgumentException(message);
                }
                if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                    String message = androidx.activity.c_2.a("invalid block mode, want GCM got ")
                            .append(Arrays.toString(spec.getBlockModes())).toString();
                    throw new IllegalArgumentException(message);
                }
                if (spec.getPurposes() != 3) {
                    String message = androidx.activity.c_2.a("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                            .append(spec.getPurposes()).toString();
                    throw new IllegalArgumentException(message);
                }
                if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                    String message = androidx.activity.c_2.a("invalid padding mode, want NoPadding got ")
                            .append(Arrays.toString(spec.getEncryptionPaddings())).toString();
                    throw new IllegalArgumentException(message);
                }
                // Rejects per-operation authentication, meaning authentication required with a
                // validity under one second. This spec requests no authentication, so the
                // condition is false.
                if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                    throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                }
                String keystoreAlias = spec.getKeystoreAlias();
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // AndroidKeyStore must be loaded before use; it takes no stream, hence null.
                keyStore.load(null);
                // A key is generated only when the alias is missing, so later launches reuse it. A
                // new key would leave the keysets wrapped by the old one unreadable.
                if (!keyStore.containsAlias(keystoreAlias)) {
                    try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(spec);
                        keyGenerator.generateKey();
                    } catch (ProviderException e) {
                        // Keystore generation can fail with the unchecked ProviderException; it is
                        // rethrown as a GeneralSecurityException with the same message and cause.
                        String message = e.getMessage();
                        throw new GeneralSecurityException(message, e);
                    }
                }
                String masterKeyAlias = spec.getKeystoreAlias();
                z0.a_2.b_2 keyScheme = z0.a_2.b_2.AES256_SIV;
                z0.a_2.c_2 valueScheme = z0.a_2.c_2.AES256_GCM;
                // Registration must come before getPrimitive below, or the primitive types asked
                // for have no registered key managers.
                TinkConfig.register();
                Context applicationContext = context.getApplicationContext();
                // Loads the keyset named for keys from the "localStorage" preferences file, or
                // creates it from the AES256_SIV template. The keyset is encrypted with the
                // Keystore key given by its android-keystore URI.
                KeysetHandle keyKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(keyScheme.t)
                        .withSharedPref(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                        "localStorage").withMasterKeyUri("android-keystore://" + masterKeyAlias).build()
                        .getKeysetHandle();
                // The same for values, using the AES256_GCM template and its own keyset name in
                // the same file.
                KeysetHandle valueKeysetHandle = new AndroidKeysetManager.Builder().withKeyTemplate(valueScheme.t)
                        .withSharedPref(applicationContext,
                        "__androidx_security_crypto_encrypted_prefs_value_keyset__", "localStorage")
                        .withMasterKeyUri("android-keystore://" + masterKeyAlias).build().getKeysetHandle();
                // The key keyset serves a DeterministicAead, which gives the same ciphertext for
                // the same input; the value keyset serves a randomized Aead.
                DeterministicAead keyAead = keyKeysetHandle.getPrimitive(DeterministicAead.class);
                Aead valueAead = valueKeysetHandle.getPrimitive(Aead.class);
                // Mode 0 is Context.MODE_PRIVATE; this is the same file the two keysets are stored
                // in.
                SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("localStorage", 0);
                // Receives the file name, the master key alias, that raw file and the two
                // primitives, the value one first. SharedPreferencesStorage then sees it only as
                // SharedPreferences.
                z0.a_2 encryptedPreferences = new z0.a_2("localStorage", masterKeyAlias, sharedPreferences, valueAead, keyAead);
                SharedPreferencesStorage preferencesStorage = new SharedPreferencesStorage(encryptedPreferences);
                Object[] runConfigurationArgs = new Object[0];
                kotlin.reflect.KClass runConfigurationClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RunConfiguration.class);
                RunConfiguration.Content content = ((RunConfiguration) DependencyResolver.requireValue(
                        bindingResolver.resolve(runConfigurationClass, unit, new ArgumentsHolder(Arrays.copyOf(runConfigurationArgs, 0))))).content;
                // AppConfigProvider and ContentRepository are passed as BindingFactory handles
                // over this resolver, not as resolved instances.
                BindingFactory appConfigProvider = new BindingFactory<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppConfigProvider.class), bindingResolver, unit);
                BindingFactory contentRepository = new BindingFactory<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContentRepository.class), bindingResolver, unit);
                Object[] runtimeArgs = new Object[0];
                kotlin.reflect.KClass runtimeClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRuntime.class);
                AppRuntime appRuntime = (AppRuntime) DependencyResolver.requireValue(
                        bindingResolver.resolve(runtimeClass, unit, new ArgumentsHolder(Arrays.copyOf(runtimeArgs, 0))));
                Object[] jsonArgs = new Object[0];
                // This is the Json singleton that LocalStorageModule binds under the
                // "localStorage" qualifier.
                kotlin.reflect.KClass jsonClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class);
                kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DependencyResolver.requireValue(
                        bindingResolver.resolve(jsonClass, "localStorage", new ArgumentsHolder(Arrays.copyOf(jsonArgs, 0))));
                storage = new LocalStorageImpl(preferencesStorage, context, content, appConfigProvider, contentRepository, appRuntime, json);
            } else {
                // Without a context, values are only kept in memory.
                storage = new InMemoryStorage();
            }
            return storage;
        } catch (Throwable thrown) {
            // Caught Throwables are rethrown unchanged rather than wrapped, so callers see the
            // original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so any
        // Throwable passes the compiler's checks; the method never returns normally.
        throw (T) thrown;
    }
}
