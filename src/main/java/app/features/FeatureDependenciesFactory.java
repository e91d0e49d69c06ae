/*
 * Provider function that builds a NavigatorImpl from a binding resolver. Six collaborators are
 * resolved by class, each with the Unit qualifier and an empty ArgumentsHolder, and each result
 * passes through DependencyResolver.get. The LocalStorageUrlSubstitutor is handed over as a
 * BindingFactory instead; as FeatureInfoPresenter shows, such a factory is turned into an instance
 * with BindingFactory.create at the point of use. FeatureModule registers the single INSTANCE for
 * three Navigator types, and every invocation builds a separate navigator.
 */
package app.features;

import android.content.Context;

import app.commands.CommandExecutor;
import app.container.BindingFactory;
import app.container.BindingResolver;
import kotlinx.coroutines.CoroutineScopeKt;
import app.deeplink.DeepLinkResolver;
import app.di.registry.ArgumentsHolder;
import app.features.registry.FeatureRepository;
import localization.Localizer;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.navigation.NavigatorImpl;
import app.util.DependencyResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlow;

public final class FeatureDependenciesFactory extends Lambda implements Function2 {
    public static final FeatureDependenciesFactory INSTANCE = new FeatureDependenciesFactory();

    public FeatureDependenciesFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindingResolver bindProvider = (BindingResolver) o;
        ArgumentsHolder it = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(it, "it");
        // A resolution failure for any of these types surfaces here, before a navigator exists. Of
        // the six types, FeatureModule binds only FeatureRepository.
        FeatureRepository featureRepository = (FeatureRepository) DependencyResolver.get(bindProvider.resolve(Reflection.getOrCreateKotlinClass(FeatureRepository.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        DeepLinkResolver deepLinkResolver = (DeepLinkResolver) DependencyResolver.get(bindProvider.resolve(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        CommandExecutor commandExecutor = (CommandExecutor) DependencyResolver.get(bindProvider.resolve(Reflection.getOrCreateKotlinClass(CommandExecutor.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        Context context = (Context) DependencyResolver.get(bindProvider.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        StateFlow stateFlow = (StateFlow) DependencyResolver.get(bindProvider.resolve(Reflection.getOrCreateKotlinClass(StateFlow.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        Localizer localizer = (Localizer) DependencyResolver.get(bindProvider.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
        BindingFactory<LocalStorageUrlSubstitutor> settings = new BindingFactory<>(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), bindProvider, Unit.INSTANCE);
        // A new main-dispatcher scope is created per call, so each navigator owns its coroutine
        // scope rather than sharing one.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        return new NavigatorImpl(featureRepository, deepLinkResolver, commandExecutor, context, stateFlow, localizer, settings, coroutineScope);
    }
}
