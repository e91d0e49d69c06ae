/*
 * Registers the app's dependency bindings with a Registrar: the Context and Logger bindings depend
 * on whether an Android Context was supplied, while OkHttpClient, HttpClient, ZipClient, Json and
 * AppRuntime use shared provider objects. Each binding pairs a Kotlin class key with a
 * BindingType, the Unit qualifier and a two-argument provider lambda. The HttpClient provider
 * looks up the OkHttpClient binding when it is resolved, so both must be registered with the same
 * registrar.
 */
package app.di2;

import android.content.Context;

import app.container.BindingType;
import app.httpclient.HttpClient;
import app.logging.AndroidLogger;
import app.logging.Logger;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.runtime.AppRuntime;
import app.util.ServiceLocator;
import app.zip.extract.Unzipper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

public final class AndroidAssembly implements Assembly {
    public final Context context;

    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");

    }

    public AndroidAssembly(Context context) {
        this.context = context;
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // With a null context, no Context binding is registered at all, and Logger falls back to
        // DefaultProvider, which returns a NoOpLogger.
        Context context = this.context;
        Function2 loggerInjector;
        if (context != null) {
            // Supplies the application context of the assembly's context
            final class ContextProvider extends Lambda implements Function2 {
                @Override
                public Object invoke(Object bindProvider, Object it) {
                    Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Reads the field at each invocation and returns the application context, not
                    // the context that was passed in; a null application context fails the check
                    // that follows.
                    Context applicationContext = AndroidAssembly.this.context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    return applicationContext;
                }

                public ContextProvider() {
                    super(2);
                }
            }
            registrar.bind(Reflection.getOrCreateKotlinClass(Context.class), BindingType.PROVIDER, Unit.INSTANCE, new ContextProvider());
            final class LoggerProvider extends Lambda implements Function2 {
                @Override
                public Object invoke(Object bindProvider, Object it) {
                    Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Each invocation builds a new AndroidLogger from the context and from the
                    // logger that ServiceLocator's resolver exposes at that moment.
                    return new AndroidLogger(AndroidAssembly.this.context, ServiceLocator.resolver().logger());
                }

                public LoggerProvider() {
                    super(2);
                }
            }
            loggerInjector = new LoggerProvider();
        } else {
            loggerInjector = DefaultProvider.instance;
        }
        registrar.bind(Reflection.getOrCreateKotlinClass(Logger.class), BindingType.PROVIDER, Unit.INSTANCE, loggerInjector);
        registrar.bind(Reflection.getOrCreateKotlinClass(OkHttpClient.class), BindingType.PROVIDER, Unit.INSTANCE, HttpClientProvider.instance);
        // At resolve time the adapter fetches the OkHttpClient binding and wraps it with
        // ApiServiceFactory into an OkHttpClientImpl.
        registrar.bind(Reflection.getOrCreateKotlinClass(HttpClient.class), BindingType.PROVIDER, Unit.INSTANCE, new ServiceProviderAdapter(ApiServiceFactory.instance));
        registrar.bind(Reflection.getOrCreateKotlinClass(app.zip.ZipClient.class), BindingType.PROVIDER, Unit.INSTANCE, ClientProvider.instance);
        // Json and AppRuntime are bound as SINGLETON; every other binding here uses PROVIDER.
        registrar.bind(Reflection.getOrCreateKotlinClass(Json.class), BindingType.SINGLETON, Unit.INSTANCE, SettingsProvider.instance);
        registrar.bind(Reflection.getOrCreateKotlinClass(AppRuntime.class), BindingType.SINGLETON, Unit.INSTANCE, ConfigProvider.instance);
    }
}
