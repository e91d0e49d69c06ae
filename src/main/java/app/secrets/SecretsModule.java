/*
 * Registers a singleton SecretsHolder, built by reading and parsing the raw secrets resource with
 * the resolved Context. It binds the two secret interfaces as providers that resolve that same
 * singleton. However features ask, they share one map, read at most once per container. A resource
 * that cannot be read or parsed fails the first resolution with IllegalStateException.
 */
package app.secrets;

import android.content.Context;

import app.container.BindingType;
import app.dependency.ArgumentsHolder;
import app.di2.Assembly;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import com.allevan.starwarscelebration.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the API secrets under each name features resolve them by. They are read once from the
 * resource the app ships with them, res/raw/secrets.json: one JSON object of names and values. A
 * name it lacks reads as null, and the feature that needs it throws MissingSecretException.
 */
public final class SecretsModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
        registrar.bind(Reflection.getOrCreateKotlinClass(SecretsHolder.class), BindingType.SINGLETON, Unit.INSTANCE,
                (resolver, args) -> read(DependencyResolver.<Context>unwrap(
                        resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder()))));
        // A provider that resolves the singleton each time, so Secrets and SecretStore hand out
        // the same holder object.
        registrar.bind(Reflection.getOrCreateKotlinClass(secrets.Secrets.class), BindingType.PROVIDER, Unit.INSTANCE,
                (resolver, args) -> holder(resolver));
        registrar.bind(Reflection.getOrCreateKotlinClass(secrets.SecretStore.class), BindingType.PROVIDER, Unit.INSTANCE,
                (resolver, args) -> holder(resolver));
    }

    /**
     * Nothing is checked here; the only dependency, a Context, is resolved when the holder is
     * first built.
     */
    @Override
    public void checkResolver(BindingResolver resolver) {
    }

    private static SecretsHolder holder(BindingResolver resolver) {
        return DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(SecretsHolder.class), Unit.INSTANCE, new ArgumentsHolder()));
    }

    static SecretsHolder read(Context context) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = context.getResources().openRawResource(R.raw.secrets)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream; each pass appends only the n bytes just
            // read, so a short last chunk adds no stale buffer bytes.
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            // LinkedHashMap keeps the names in the order json.keys() yields them.
            Map<String, String> values = new LinkedHashMap<>();
            for (Iterator<String> names = json.keys(); names.hasNext(); ) {
                String name = names.next();
                values.put(name, json.getString(name));
            }
            return new SecretsHolder(values);
        } catch (IOException | JSONException e) {
            // IOException and JSONException are both rethrown unchecked, with the original kept as
            // the cause.
            throw new IllegalStateException("res/raw/secrets.json cannot be read", e);
        }
    }
}
