/*
 * Wires the inbox into the dependency container: register adds a ViewModel provider that builds
 * NotificationsViewModel, a feature provider for InboxFeature.key, and a NotificationsManager
 * provider that constructs NotificationsRepository. Each provider is a Function2 taking the
 * resolver and an ArgumentsHolder; the nested binders do not read the holder and resolve their own
 * dependencies with empty arguments. Because the view model binder asks the resolver for
 * NotificationsManager, the repository binding has to be registered before that view model is
 * first resolved.
 */
package app.inbox;

import app.container.BindingType;
import app.di2.Assembly;
import app.fragment.DelegatingProvider;
import app.httpclient.HttpClient;
import app.localstorage.LocalStorage;
import app.secrets.SecretsHolder;
import app.signing.RequestSigner;
import app.util.DependencyResolver;
import app.util.FeatureUtils;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

import java.util.Arrays;

import registration.ArgumentsHolder;
import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import internal.FunctionReference;
import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;

public final class InboxModule implements Assembly {

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        // Bound under the general ViewModel class with NotificationsViewModel.class as the third
        // argument, where the repository binding below passes Unit.INSTANCE.
        registrar.bind(
                Reflection.getOrCreateKotlinClass(ViewModel.class),
                BindingType.PROVIDER,
                NotificationsViewModel.class,
                new DelegatingProvider((Function2) new NotificationsViewModelBinder(NotificationsViewModelFactory.INSTANCE)));

        // Provide feature
        FeatureUtils.provideFeature(
                registrar,
                InboxFeature.key,
                new InboxFeatureBinder(InboxFeatureFactory.INSTANCE));

        // Repository
        registrar.bind(
                Reflection.getOrCreateKotlinClass(NotificationsManager.class),
                BindingType.PROVIDER,
                Unit.INSTANCE,
                NotificationsRepositoryFactory.INSTANCE);
    }

    /**
     * Only null-checks the resolver; no binding is resolved or verified here.
     */
    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    // ViewModel
    public static final class NotificationsViewModelFactory
            extends FunctionReference
            implements Function2<NotificationsManager, LocalStorage, NotificationsViewModel> {

        /**
         * Single shared reference reused by the view model binder on every resolution.
         */
        public static final NotificationsViewModelFactory INSTANCE = new NotificationsViewModelFactory();

        /**
         * Describes the NotificationsViewModel constructor as a two-argument function reference;
         * the signature string names its manager and local storage parameter types.
         */
        public NotificationsViewModelFactory() {
            super(2, NotificationsViewModel.class, "<init>",
                    "<init>(Lcom/allevan/lorroren/inbox/NotificationsManager;Lcom/allevan/core/localstorage/LocalStorage;)V",
                    0);
        }

        /**
         * Null-checks both arguments and calls the constructor directly; the binder below supplies
         * them from the resolver.
         */
        @Override
        public NotificationsViewModel invoke(NotificationsManager repository, LocalStorage storage) {
            Intrinsics.checkNotNullParameter(repository, "p0");
            Intrinsics.checkNotNullParameter(storage, "p1");

            return new NotificationsViewModel(repository, storage);
        }
    }

    public static final class NotificationsViewModelBinder
            extends Lambda
            implements Function2<BindingResolver, ArgumentsHolder, NotificationsViewModel> {

        /**
         * The factory argument is not stored; invoke always goes through
         * NotificationsViewModelFactory.INSTANCE, so passing a different function does not change
         * what is built.
         */
        public NotificationsViewModelBinder(
                Function2<? super NotificationsManager, ? super LocalStorage, NotificationsViewModel> factory) {
            super(2);
        }

        @Override
        public NotificationsViewModel invoke(BindingResolver resolver, ArgumentsHolder it) {
            Intrinsics.checkNotNullParameter(resolver, "$this$null");
            Intrinsics.checkNotNullParameter(it, "it");

            NotificationsViewModelFactory factory = NotificationsViewModelFactory.INSTANCE;
            Object[] managerArgs = new Object[0];
            Unit unit = Unit.INSTANCE;
            // NotificationsManager is resolved first and LocalStorage second, each with empty
            // arguments and unwrapped before the cast; a binding of another type fails with
            // ClassCastException here.
            Object resolvedManager = resolver.resolve(Reflection.getOrCreateKotlinClass(NotificationsManager.class), unit, new ArgumentsHolder(Arrays.copyOf(managerArgs, 0)));
            Object manager = DependencyResolver.unwrap(resolvedManager);
            Object[] storageArgs = new Object[0];
            return factory.invoke((NotificationsManager) manager, (LocalStorage) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), unit, new ArgumentsHolder(Arrays.copyOf(storageArgs, 0)))));
        }
    }

    // Feature
    public static final class InboxFeatureFactory
            extends FunctionReference
            implements Function0<InboxFeature> {

        public static final InboxFeatureFactory INSTANCE = new InboxFeatureFactory();

        public InboxFeatureFactory() {
            // Zero-argument reference to the InboxFeature constructor.
            super(0, InboxFeature.class, "<init>", "<init>()V", 0);
        }

        @Override
        public InboxFeature invoke() {
            return new InboxFeature();
        }
    }

    public static final class InboxFeatureBinder
            extends Lambda
            implements Function2<BindingResolver, ArgumentsHolder, InboxFeature> {

        /**
         * As with the view model binder, the factory argument is not kept; every invoke returns a
         * new InboxFeature.
         */
        public InboxFeatureBinder(Function0<InboxFeature> factory) {
            super(2);
        }

        @Override
        public InboxFeature invoke(BindingResolver resolver, ArgumentsHolder it) {
            Intrinsics.checkNotNullParameter(resolver, "$this$null");
            Intrinsics.checkNotNullParameter(it, "it");

            InboxFeatureFactory factory = InboxFeatureFactory.INSTANCE;
            return new InboxFeature();
        }
    }

    // Repository
    public static final class NotificationsRepositoryFactory
            extends Lambda
            implements Function2<BindingResolver, ArgumentsHolder, NotificationsRepository> {

        /**
         * Single shared instance passed as the repository provider in register.
         */
        public static final NotificationsRepositoryFactory INSTANCE = new NotificationsRepositoryFactory();

        public NotificationsRepositoryFactory() {
            super(2);
        }

        @Override
        public NotificationsRepository invoke(BindingResolver resolver, ArgumentsHolder it) {
            // Each call builds a new NotificationsRepository, whose constructor reads and signs
            // the inbox API secret, so a missing secret surfaces when the manager is resolved, not
            // at registration.
            Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(it, "it");
            // HttpClient, JsonDecoder, SecretsHolder and RequestSigner are resolved in that order
            // with empty arguments. The coroutine context is not resolved; it is fixed to
            // Dispatchers.getDefault().
            Object[] clientArgs = new Object[0];
            Unit unit = Unit.INSTANCE;
            Object resolvedClient = resolver.resolve(Reflection.getOrCreateKotlinClass(HttpClient.class), unit, new ArgumentsHolder(Arrays.copyOf(clientArgs, 0)));
            HttpClient httpClient = (HttpClient) DependencyResolver.unwrap(resolvedClient);
            Object[] jsonArgs = new Object[0];
            Object resolvedJson = DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit, new ArgumentsHolder(Arrays.copyOf(jsonArgs, 0))));
            Json jsonDecoder = (Json) resolvedJson;
            Object[] secretsArgs = new Object[0];
            Object resolvedSecrets = DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(SecretsHolder.class), unit, new ArgumentsHolder(Arrays.copyOf(secretsArgs, 0))));
            SecretsHolder secretsHolder = (SecretsHolder) resolvedSecrets;
            Object[] signerArgs = new Object[0];
            // Dispatchers.getDefault() becomes the context that fetchNotifications applies with
            // flowOn, so request work runs on the default dispatcher whatever context the
            // collector uses.
            return new NotificationsRepository(httpClient, jsonDecoder, secretsHolder,
                    (RequestSigner) DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(RequestSigner.class), unit, new ArgumentsHolder(Arrays.copyOf(signerArgs, 0)))),
                    Dispatchers.getDefault());
        }
    }
}
