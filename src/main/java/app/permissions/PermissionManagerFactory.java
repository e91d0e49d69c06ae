/*
 * Builds the ConcretePermissionManager for the PermissionGateway binding, which PermissionsModule
 * registers as a singleton. It is called with the resolver as receiver plus the binding arguments.
 * It pulls the Android Context and the Navigator from that resolver and passes them on, together
 * with a lazy substitutor factory and a fresh coroutine scope.
 */
package app.permissions;

import android.content.Context;

import com.allevan.lorroren.permissions.ConcretePermissionManager;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import app.localstorage.LocalStorageUrlSubstitutor;

import navigation.Navigator;

import parameters.ArgumentsHolder;

import resolver.BindingFactory;
import resolver.BindingResolver;

import kotlinx.coroutines.CoroutineScopeKt;

import app.util.DependencyResolver;

public final class PermissionManagerFactory extends Lambda implements Function2 {
    /**
     * Shared stateless instance, the one PermissionsModule passes to bind.
     */
    public static final PermissionManagerFactory INSTANCE = new PermissionManagerFactory();

    public PermissionManagerFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindSingleton");
        // The arguments are checked for null but otherwise unused.
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // Both lookups use the Unit.INSTANCE tag and an empty argument list.
        Context androidContext = (Context) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        Navigator navigator = (Navigator) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Navigator.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        // The substitutor is not resolved here. It is handed over as a factory over this resolver.
        // A new scope is created from Dispatchers.getDefault() for each manager.
        return new ConcretePermissionManager(androidContext, navigator, new BindingFactory<>(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), bindingResolver, Unit.INSTANCE), CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
    }
}
