/*
 * Registers two provider bindings with a Registrar: one builds a BluetoothService from the
 * resolved Context and a main-dispatcher coroutine scope, and one, keyed by
 * BluetoothPermissionCondition.key, builds a BluetoothPermissionCondition around the resolved
 * BluetoothService. Both factories are lambdas that take a BindingResolver and an ArgumentsHolder,
 * so nothing is built until a resolver asks. The condition factory depends on the service binding
 * that is registered in the same call. checkResolver only checks its argument for null.
 */
package app.bluetooth;

import android.content.Context;

import app.container.BindingType;

import app.conditions.Condition;
import app.conditions.ConditionFactoryBinding;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.Unit;

import app.di2.Assembly;

import registry.ArgumentsHolder;
import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScopeKt;

import app.util.DependencyResolver;

public final class BluetoothModule implements Assembly {

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // BluetoothService is bound under the Unit key, which is the key the condition factory
        // passes when it resolves the service, so the two must stay in step.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(BluetoothService.class),
                BindingType.PROVIDER,
                Unit.INSTANCE,
                serviceProvider()
        );
        registrar.bind(
                Reflection.getOrCreateKotlinClass(Condition.class),
                BindingType.PROVIDER,
                BluetoothPermissionCondition.key,
                new ConditionFactoryBinding(
                        (Function2) (resolverArg, argsArg) -> {
                            BindingResolver resolver0 = (BindingResolver) resolverArg;
                            ArgumentsHolder args1 = (ArgumentsHolder) argsArg;
                            Intrinsics.checkNotNullParameter(resolver0, "$this$null");
                            Intrinsics.checkNotNullParameter(args1, "it");
                            // Resolves the service with an empty argument list and unwraps the
                            // result before casting it.
                            return new BluetoothPermissionCondition(
                                    (BluetoothService) DependencyResolver.unwrap(
                                            resolver0.resolve(Reflection.getOrCreateKotlinClass(BluetoothService.class),
                                                    Unit.INSTANCE,
                                                    new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))))
                            );
                        }
                )
        );
    }

    /**
     * Each call resolves Context and builds a ConcreteBluetoothService with a scope on
     * Dispatchers.getMain().
     */
    private static Function2 serviceProvider() {
        return (resolverArg, argsArg) -> {
            BindingResolver resolver0 = (BindingResolver) resolverArg;
            ArgumentsHolder args1 = (ArgumentsHolder) argsArg;
            Intrinsics.checkNotNullParameter(resolver0, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(args1, "it");
            // Context is resolved with the Unit key and no arguments, so a Context binding must
            // exist in the resolver or this factory cannot build the service.
            Context context = (Context) DependencyResolver.unwrap(
                    resolver0.resolve(Reflection.getOrCreateKotlinClass(Context.class),
                            Unit.INSTANCE,
                            new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))
            );
            CoroutineContext defaultDispatcher = Dispatchers.getDefault();
            // Each call makes a fresh scope on the main dispatcher, so every service built here
            // owns its own scope.
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            return new ConcreteBluetoothService(context, scope);
        };
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }
}
