/*
 * Provider lambda of arity two that the resolver calls with itself and an ArgumentsHolder to build
 * the Localizer singleton bound in BootstrapModule: it resolves a Json instance and hands it to
 * JsonServiceFactory, which wraps it in a new LocalizationManager.
 */
package app.bootstrap;

import app.util.DependencyResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import registry.ArgumentsHolder;

import resolution.BindingResolver;

public final class JsonProvider extends Lambda implements Function2 {

    /**
     * The function passed in is not stored; invoke calls JsonServiceFactory.INSTANCE directly.
     */
    public JsonProvider(Function1 function1) {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        JsonServiceFactory factory = JsonServiceFactory.INSTANCE;
        Object[] args = new Object[0];
        Unit key = Unit.INSTANCE;

        // Json is resolved with the default Unit.INSTANCE key and a fresh empty ArgumentsHolder,
        // so arguments given to this provider never reach the Json lookup; the resolve result
        // passes through DependencyResolver.get before reaching the factory.
        return factory.invoke(DependencyResolver.get(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), key, new ArgumentsHolder(Arrays.copyOf(args, args.length)))));
    }
}
