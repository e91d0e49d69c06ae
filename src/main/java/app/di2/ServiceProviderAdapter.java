/*
 * Provider lambda bound to HttpClient: at resolve time it looks up the OkHttpClient binding and
 * turns the result into an OkHttpClientImpl through ApiServiceFactory.
 */
package app.di2;

import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

public final class ServiceProviderAdapter extends Lambda implements Function2 {
    @Override
    public Object invoke(Object resolver, Object it) {
        // The first argument must be a BindingResolver; anything else fails this cast before the
        // null checks run.
        BindingResolver bindingResolver = (BindingResolver) resolver;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        ApiServiceFactory apiServiceFactory = ApiServiceFactory.instance;
        // The lookup uses the Unit qualifier and no arguments, the same qualifier AndroidAssembly
        // uses when it registers OkHttpClient; the result passes through
        // DependencyResolver.resolve before ApiServiceFactory receives it.
        Object binding = DependencyResolver.resolve(bindingResolver.binding(Reflection.getOrCreateKotlinClass(OkHttpClient.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        return apiServiceFactory.invoke(binding);
    }

    // The given factory is not kept; ApiServiceFactory.instance is applied directly
    public ServiceProviderAdapter(Function1 factory) {
        super(2);


    }
}
