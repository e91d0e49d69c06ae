/*
 * Provider for ExecutorViewModelFactory. It resolves a ProjectSwitcher from the calling resolver
 * under the Unit selector with an empty argument list, passes the result through
 * DependencyResolver.unwrap, and builds a new factory around it on each call.
 */
package app.onboarding3;

import app.account.ExecutorViewModelFactory;
import app.binding.ArgumentsHolder;
import app.solsaria.ProjectSwitcher;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;

import kotlin.jvm.functions.Function2;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.reflect.KClass;

import kotlin.Unit;

public final class ServiceProvider extends Lambda implements Function2 {

    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public ServiceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$bindProvider = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
        // The incoming holder is only null-checked; its arguments are not forwarded to the
        // ProjectSwitcher lookup.
        Intrinsics.checkNotNullParameter(it, "it");
        Object[] objArr = new Object[0];
        Unit unit = Unit.INSTANCE;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ProjectSwitcher.class);
        // Copying a zero-length array gives another empty array, so ProjectSwitcher is requested
        // with no parameters.
        Object[] copyOf = Arrays.copyOf(objArr, 0);
        Object unwrap = DependencyResolver.unwrap($this$bindProvider.resolve(orCreateKotlinClass, unit, new ArgumentsHolder(copyOf)));
        // If the unwrapped value is not a ProjectSwitcher, this cast throws ClassCastException.
        return new ExecutorViewModelFactory((ProjectSwitcher) unwrap);
    }
}
