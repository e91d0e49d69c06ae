/*
 * Registers the badge feature's bindings with a registrar. These are a singleton config read from
 * a string resource, providers for the image source, repository and store, a shared base path, a
 * feature entry, and a ViewModel binding. Each provider is a stateless singleton function that
 * resolves its own inputs from the BindingResolver only when it is invoked. The String bound under
 * the qualifier "badges" is shared by the image source, the API service and the store. A ViewModel
 * request passes through ViewModelProviderLambda to BadgesFactoryLambda, which resolves the
 * BadgeImageSource and hands it to BadgesFactory.
 */
package app.badges2;

import androidx.lifecycle.ViewModel;

import app.badges3.BadgeImageSource;
import app.badges3.BadgeRepository;
import app.badges3.BadgeStore;
import app.badges3.ConcreteBadgeRepository;
import app.badges3.ConcreteBadgeStore;
import app.badges3.ConcreteBadgesApiService;

import app.container.BindingType;
import app.di2.Assembly;
import app.httpclient.HttpClient;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.util.DependencyResolver;
import app.util.FeatureUtils;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import app.conditions.Condition;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import qi.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import binding.ArgumentsHolder;
import app.registry.Registrar;
import app.resolver.BindingResolver;

import kotlinx.serialization.json.Json;

import storage.FilesDirectoryProvider;

import features.BadgesFeature;
import config.BadgesConfig;

import java.io.File;
import java.util.Arrays;

/**
 * checkResolver does nothing beyond its null check, so this assembly verifies none of its bindings
 * there.
 */
public final class BadgesModule implements Assembly {
    public static final Companion Companion = new Companion(null);

    @Override // app.di2.Assembly
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // This provider needs the BadgeRepository, BadgeStore and "badges" String bindings. None
        // of them may resolve BadgeImageSource, or resolution would loop.
        // The badges API, the app setting pelvalia_badges_api_url.
        registrar.bind(Reflection.getOrCreateKotlinClass(BadgesConfig.class), BindingType.SINGLETON, Unit.INSTANCE, (resolver, arguments) -> new BadgesConfig(
                DependencyResolver.<android.content.Context>unwrap(((BindingResolver) resolver).resolve(Reflection.getOrCreateKotlinClass(android.content.Context.class), Unit.INSTANCE,
                        new ArgumentsHolder(new Object[0]))).getString(com.allevan.starwarscelebration.R.string.pelvalia_badges_api_url)));
        registrar.bind(Reflection.getOrCreateKotlinClass(BadgeImageSource.class), BindingType.PROVIDER, Unit.INSTANCE, BadgesRepositoryProvider.INSTANCE);
        // The "badges" qualifier keeps this String apart from any other String binding. All three
        // providers that read it resolve with the same qualifier, so renaming it here means
        // renaming it in each of them.
        registrar.bind(Reflection.getOrCreateKotlinClass(String.class), BindingType.PROVIDER, "badges", BadgesPathProvider.INSTANCE);
        // BadgeRepository is satisfied by a ConcreteBadgesApiService, which the BadgeImageSource
        // provider then receives as its repository.
        registrar.bind(Reflection.getOrCreateKotlinClass(BadgeRepository.class), BindingType.PROVIDER, Unit.INSTANCE, BadgesUseCaseProvider.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(BadgeStore.class), BindingType.PROVIDER, Unit.INSTANCE, BadgesDataProvider.INSTANCE);
        // The feature entry depends on the BadgesConfig singleton bound above and on a
        // registration condition.
        FeatureUtils.provideFeature(registrar, BadgesFeature.KEY, BadgesFeatureProvider.INSTANCE);
        final BadgesFactory factory = BadgesFactory.INSTANCE;
        BadgesFactoryLambda badgesFactoryLambda = new BadgesFactoryLambda(factory);
        // The binding is qualified by the BadgesViewModel class. A ViewModel requested under that
        // qualifier is built by ViewModelProviderLambda, which delegates to BadgesFactoryLambda.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, BadgesViewModel.class, new ViewModelProviderLambda(badgesFactoryLambda));
    }

    @Override // app.di2.Assembly
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final class BadgesRepositoryProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, BadgeImageSource> {
        public static final BadgesRepositoryProvider INSTANCE = new BadgesRepositoryProvider();

        public BadgesRepositoryProvider() {
            super(2);
        }

        /**
         * Function2 entry point; it only delegates to the typed invoke2. The providers below
         * follow the same pattern.
         */
        @Override // kotlin.jvm.functions.Function2
        public BadgeImageSource invoke(BindingResolver bindingResolver, ArgumentsHolder argumentsHolder) {
            return invoke2(bindingResolver, argumentsHolder);
        }

        public final BadgeImageSource invoke2(BindingResolver $this$bindProvider, ArgumentsHolder it) {
            // Both arguments must be non-null, but the ArgumentsHolder is never read; every
            // dependency is resolved with an empty holder.
            Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(it, "it");
            BadgeRepository badgesRepository = (BadgeRepository) DependencyResolver.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(BadgeRepository.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            BadgeStore badgeStore = (BadgeStore) DependencyResolver.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(BadgeStore.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            // The default dispatcher is taken directly rather than resolved, so the registrar
            // cannot substitute it.
            CoroutineContext defaultDispatcher = Dispatchers.getDefault();
            // This is resolved with the "badges" qualifier rather than Unit, so it picks up the
            // path built by BadgesPathProvider.
            String basePath = (String) DependencyResolver.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(String.class), "badges", new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            // The result is a ConcreteBadgeRepository, yet it is bound as BadgeImageSource. Its
            // argument order is repository, store, dispatcher, path.
            return new ConcreteBadgeRepository(badgesRepository, badgeStore, defaultDispatcher, basePath);
        }
    }

    /**
     * Builds the path "badges" inside the files subdirectory "pelvalia". If that subdirectory is
     * /files/pelvalia, the result is /files/pelvalia/badges. Only the path string is built; the File
     * constructor does not create it on disk.
     */
    public static final class BadgesPathProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, String> {
        public static final BadgesPathProvider INSTANCE = new BadgesPathProvider();

        public BadgesPathProvider() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public String invoke(BindingResolver bindingResolver, ArgumentsHolder argumentsHolder) {
            return invoke2(bindingResolver, argumentsHolder);
        }

        public final String invoke2(BindingResolver $this$bindProvider, ArgumentsHolder it) {
            Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(it, "it");
            // The files directory is resolved again on every invocation, so each call rebuilds the
            // path string.
            FilesDirectoryProvider filesDirectoryProvider = (FilesDirectoryProvider) DependencyResolver.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(FilesDirectoryProvider.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            File pelvaliaDirectory = filesDirectoryProvider.getSubdirectory("pelvalia");
            return new File(pelvaliaDirectory, "badges").getPath();
        }
    }

    public static final class BadgesUseCaseProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, ConcreteBadgesApiService> {
        public static final BadgesUseCaseProvider INSTANCE = new BadgesUseCaseProvider();

        public BadgesUseCaseProvider() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public ConcreteBadgesApiService invoke(BindingResolver bindingResolver, ArgumentsHolder argumentsHolder) {
            return invoke2(bindingResolver, argumentsHolder);
        }

        /**
         * Builds the API service from the HTTP client, the Json instance, the URL substitutor, the
         * badges path and the default dispatcher, in that constructor order. Here the path comes
         * before the dispatcher, the reverse of ConcreteBadgeRepository.
         */
        public final ConcreteBadgesApiService invoke2(BindingResolver $this$bindProvider, ArgumentsHolder it) {
            Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(it, "it");
            HttpClient client = (HttpClient) DependencyResolver.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(HttpClient.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            Json jsonProvider = (Json) DependencyResolver.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            LocalStorageUrlSubstitutor urlSubstitutor = (LocalStorageUrlSubstitutor) DependencyResolver.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            String basePath = (String) DependencyResolver.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(String.class), "badges", new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            CoroutineContext defaultDispatcher = Dispatchers.getDefault();
            return new ConcreteBadgesApiService(client, jsonProvider, urlSubstitutor, basePath, defaultDispatcher);
        }
    }

    public static final class BadgesDataProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, ConcreteBadgeStore> {
        public static final BadgesDataProvider INSTANCE = new BadgesDataProvider();

        public BadgesDataProvider() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public ConcreteBadgeStore invoke(BindingResolver bindingResolver, ArgumentsHolder argumentsHolder) {
            return invoke2(bindingResolver, argumentsHolder);
        }

        /**
         * Builds the store from the same URL substitutor binding and the same badges path as the
         * API service, so both work from one base path.
         */
        public final ConcreteBadgeStore invoke2(BindingResolver $this$bindProvider, ArgumentsHolder it) {
            Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(it, "it");
            LocalStorageUrlSubstitutor urlSubstitutor = (LocalStorageUrlSubstitutor) DependencyResolver.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            String basePath = (String) DependencyResolver.unwrap($this$bindProvider.resolve(Reflection.getOrCreateKotlinClass(String.class), "badges", new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            return new ConcreteBadgeStore(urlSubstitutor, basePath);
        }
    }

    public static final class BadgesFeatureProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, BadgesFeature> {
        public static final BadgesFeatureProvider INSTANCE = new BadgesFeatureProvider();

        public BadgesFeatureProvider() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public BadgesFeature invoke(BindingResolver bindingResolver, ArgumentsHolder argumentsHolder) {
            return invoke2(bindingResolver, argumentsHolder);
        }

        /**
         * Combines the BadgesConfig singleton, which carries the API URL string, with the
         * registration condition into a BadgesFeature.
         */
        public final BadgesFeature invoke2(BindingResolver $this$bindFeature, ArgumentsHolder it) {
            Intrinsics.checkNotNullParameter($this$bindFeature, "$this$bindFeature");
            Intrinsics.checkNotNullParameter(it, "it");
            BadgesConfig badgesConfig = (BadgesConfig) DependencyResolver.unwrap($this$bindFeature.resolve(Reflection.getOrCreateKotlinClass(BadgesConfig.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            // The condition's key also serves as the binding qualifier for the lookup below.
            ConditionInfo.Key key = PelvaliaRegisteredCondition.KEY;
            // The condition is looked up under Condition with PelvaliaRegisteredCondition.KEY and
            // cast. A different Condition type bound to that key throws ClassCastException.
            return new BadgesFeature(badgesConfig, (PelvaliaRegisteredCondition) DependencyResolver.unwrap($this$bindFeature.resolve(Reflection.getOrCreateKotlinClass(Condition.class), key, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
        }
    }

    /**
     * A function reference to the BadgesViewModel constructor. invoke ignores the descriptor
     * passed to super and calls the constructor directly, after rejecting a null image source.
     */
    public static final class BadgesFactory extends FunctionReferenceImpl implements Function1<BadgeImageSource, BadgesViewModel> {
        public static final BadgesFactory INSTANCE = new BadgesFactory();

        public BadgesFactory() {
            super(1, BadgesViewModel.class, "<init>", "<init>(Lcom/allevan/pelvalia/badges/data/BadgesRepository;)V", 0);
        }

        @Override // kotlin.jvm.functions.Function1
        public final BadgesViewModel invoke(BadgeImageSource p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            return new BadgesViewModel(p0);
        }
    }

    public static final class ViewModelProviderLambda extends Lambda implements Function2<BindingResolver, ArgumentsHolder, ViewModel> {
        /**
         * Receives the same resolver and params; register passes a BadgesFactoryLambda here.
         */
        public final Function2 $factory;

        public ViewModelProviderLambda(Function2 factory) {
            super(2);
            this.$factory = factory;
        }

        @Override // kotlin.jvm.functions.Function2
        public final ViewModel invoke(BindingResolver $this$bindProvider, ArgumentsHolder params) {
            Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(params, "params");
            // The factory result is cast to ViewModel, so a factory returning anything else would
            // throw ClassCastException.
            return (ViewModel) this.$factory.invoke($this$bindProvider, params);
        }
    }

    public static final class BadgesFactoryLambda extends Lambda implements Function2<BindingResolver, ArgumentsHolder, BadgesViewModel> {
        // The factory argument is not kept; the shared BadgesFactory instance is used instead.
        public BadgesFactoryLambda(Function1 factory) {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public final BadgesViewModel invoke(BindingResolver $this$null, ArgumentsHolder it) {
            Intrinsics.checkNotNullParameter($this$null, "$this$null");
            Intrinsics.checkNotNullParameter(it, "it");
            // The params are not forwarded. BadgeImageSource is resolved under the default Unit
            // qualifier with an empty holder on each call, so each ViewModel gets whatever that
            // provider returns at that moment.
            return BadgesFactory.INSTANCE.invoke((BadgeImageSource) DependencyResolver.unwrap($this$null.resolve(Reflection.getOrCreateKotlinClass(BadgeImageSource.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
        }
    }
}
