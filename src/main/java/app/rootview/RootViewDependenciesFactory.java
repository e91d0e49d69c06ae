/*
 * Singleton factory behind the RootViewFragmentProvider binding. It resolves five dependencies and
 * builds a ConcreteRootLayoutManager from them. The redirection registry, root view state,
 * configuration holder and content source are looked up with the Unit qualifier. The coroutine
 * scope is looked up under the "singleThreadScope" name, so that named binding must exist. Because
 * RootViewModule binds this as a singleton, the resolution runs once and later requests get the
 * same manager.
 */
package app.rootview;

import app.content.manager.ContentSource;
import app.util.DependencyResolver;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import feature.RedirectionRegistry;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import registration.ArgumentsHolder;

import resolution.BindingResolver;

import runtime.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RootViewDependenciesFactory extends Lambda implements Function2 {
    public static final RootViewDependenciesFactory INSTANCE = new RootViewDependenciesFactory();

    @Override
    public Object invoke(Object obj, Object obj2) {
        BindingResolver $this$singleton = (BindingResolver) obj;
        ArgumentsHolder it = (ArgumentsHolder) obj2;
        Intrinsics.checkNotNullParameter($this$singleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments follow the ConcreteRootLayoutManager constructor order: registry, state,
        // holder, content source, scope. RootViewState is bound as a provider, so a fresh instance
        // arrives here, but the fields it exposes are static and shared.
        return new ConcreteRootLayoutManager((RedirectionRegistry) DependencyResolver.unwrap($this$singleton.resolve(Reflection.getOrCreateKotlinClass(RedirectionRegistry.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (RootViewState) DependencyResolver.unwrap($this$singleton.resolve(Reflection.getOrCreateKotlinClass(RootViewState.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (RootViewConfigurationHolder) DependencyResolver.unwrap($this$singleton.resolve(Reflection.getOrCreateKotlinClass(RootViewConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (ContentSource) DependencyResolver.unwrap($this$singleton.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (CoroutineScope) DependencyResolver.unwrap($this$singleton.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new ArgumentsHolder(new Object[0]))));
    }

    public RootViewDependenciesFactory() {
        super(2);
    }
}
