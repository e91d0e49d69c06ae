/*
 * Registers the event feature's dependency bindings with a Registrar and supplies the factory
 * objects that build each bound repository, service, view model, feature and search provider.
 * register first adds EventSubModule, then binds each type to a two-argument factory that receives
 * a BindingResolver and an ArgumentsHolder. Inside, each factory looks up its own dependencies
 * through get(type, key, args) and unwraps each result with ResolverUtils.resolve. Most factories
 * look up through the resolver they are handed, but DataStoreFactory, ContextBoundStoreFactory and
 * the locale in ScheduleViewModelFactory use the global ServiceLocator resolver. The database
 * provider feeds four repositories and FileStorage, and EventConfigurationHolder feeds the recipe
 * provider, config cache, reminders service and notifications view model; checkResolver resolves
 * the reminders service and calls onReminderDismissed on it.
 */
package app.eventmodule;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.work.WorkManager;

import activities.ActivitiesListFeature;
import activities.list.WidgetCollectionViewModel;
import activity.ActivityRepository;
import activity.DatabaseScheduleRepository;
import app.activity.detail.ActivityDetailViewModel;
import activitydetail.ActivityDetailFeature;
import app.di2.Assembly;
import binding.BindingFactory;
import app.resolver.BindingResolver;
import com.allevan.event.searchProvider.ActivitiesSearchProvider;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.search.logic.SearchProviderKey;
import kotlinx.coroutines.CoroutineScopeKt;
import app.container.BindingType;
import app.content.manager.ContentSource;
import app.event2.EventDatabaseProvider;
import app.event2.RoomDatabaseHelper;
import app.reminders2.FeatureInfoPresenter;
import filtering.FilterHost;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function7;
import qi.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import links.LinkResolver;
import localization.LocalizationService;
import localization.Localizer;
import localstorage.LocalStorage;
import myschedule.MyScheduleManager;
import navigation.Navigator;
import notifications.NotificationsViewModel;
import permissions.NotificationPermissionService;
import app.event.EventConfigCache;
import recipe.EventConfigurationHolder;
import recipe.RecipeProvider;
import registry.ArgumentsHolder;
import app.registry.Registrar;
import app.reminders.ConcreteScheduleRemindersService;
import app.reminders.ScheduleRemindersFeature;
import reminders.ScheduleRemindersService;
import app.repository.items.DatabaseTimedScheduleItemRepository;
import scheduleitems.TimedScheduleItemRepository;
import search.parameterized.SearchProvider;
import event.stage.repository.EventStageRepository;
import stage.StageRepository;
import submodule.EventSubModule;
import app.repository.detail.DatabaseTimeSlotRepository;
import app.repository.detail.DetailRepository;
import app.timezone.ZoneProvider;
import app.util.FeatureUtils;
import util.ResolverUtils;
import app.util.ServiceLocator;
import versionprovider.BuildConfigProvider;
import resolver.WidgetCollectionResolver;
import widgets.WidgetResolver;

import java.util.Arrays;

/**
 * Assembly for the event feature: register declares what can be built, and checkResolver performs
 * one resolution against a finished resolver.
 */
public final class EventModule implements Assembly {
    /**
     * Looks up ScheduleRemindersService with the default Unit key and an empty argument list,
     * which runs EventFeatureFactory and every lookup inside it (Context, ContentSource,
     * ZoneProvider, LocalizationService, EventConfigurationHolder, TimedScheduleItemRepository,
     * NotificationPermissionService, MyScheduleManager). Every one of those types must already be
     * bound when this runs. It then calls onReminderDismissed on the result.
     */
    @Override
    public void checkResolver(BindingResolver bindingResolver) {
        ScheduleRemindersService remindersService = (ScheduleRemindersService) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(ScheduleRemindersService.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
        remindersService.onReminderDismissed();
    }

    /**
     * Only declares bindings and never builds anything itself; each factory runs later, when its
     * type is looked up. The third argument of bind is the key that separates bindings of the same
     * type. Most use Unit, the three ViewModel bindings use their concrete class, and others use a
     * string or a search key.
     */
    @Override
    public void register(Registrar registrar) {
        // The submodule is added before any binding of this module is declared.
        registrar.addModule(new EventSubModule());
        // ActivityRepository is served by ActivitiesViewModelProvider, which returns a
        // DatabaseScheduleRepository on the default dispatcher.
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ActivityRepository.class);
        // PROVIDER is reused for every binding below except the three that switch to SINGLETON.
        BindingType bindingType = BindingType.PROVIDER;
        // Unit is the default key, matching the Unit.INSTANCE that every plain lookup in this
        // class passes to get.
        Unit unit = Unit.INSTANCE;
        registrar.bind(orCreateKotlinClass, bindingType, unit, ActivitiesViewModelProvider.instance);
        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(ViewModel.class);
        // ViewModel keyed by WidgetCollectionViewModel.class. The adapter's invoke calls
        // ScheduleViewModelFactory.instance, which reads argumentsHolder.values[0], so whoever
        // requests this view model must supply at least one argument.
        registrar.bind(orCreateKotlinClass2, bindingType, WidgetCollectionViewModel.class, (Function2) new ActivitiesViewModelAdapter(ScheduleViewModelFactory.instance));

        // Typed seven-parameter constructor reference for ActivityDetailViewModel; its parameter
        // order fixes the order in which ScheduleItemsArgsProvider resolves dependencies.
        Function7<ActivityRepository, TimedScheduleItemRepository, StageRepository, LocalizationService, MyScheduleManager, WidgetCollectionResolver, WidgetResolver, ActivityDetailViewModel>
                scheduleItemsFactory = ScheduleItemsFactory.instance;
        // ScheduleItemsArgsProvider turns the resolver call into seven lookups followed by one
        // call to ScheduleItemsFactory.instance.
        ScheduleItemsArgsProvider scheduleItemsArgsProvider = new ScheduleItemsArgsProvider(scheduleItemsFactory);

        // The chain is ScheduleViewModelProvider to ScheduleItemsArgsProvider to
        // ScheduleItemsFactory, and the outer layer casts the result to ViewModel.
        ScheduleViewModelProvider scheduleProvider = new ScheduleViewModelProvider(scheduleItemsArgsProvider);
        // Second ViewModel binding, told apart from the first only by the
        // ActivityDetailViewModel.class key.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), bindingType, ActivityDetailViewModel.class, (Function2) scheduleProvider);

        // Feature registrations go through FeatureUtils.provideFeature with a FeatureKey instead
        // of registrar.bind directly.
        FeatureKey activityKeyKey = ActivityDetailFeature.activityDetailKey;
        Function0<ActivityDetailFeature> eventFeatureProvider = EventFeatureProvider.instance;

        EventFeatureProviderAdapter eventFeatureProviderAdapter = new EventFeatureProviderAdapter(eventFeatureProvider);
        // The adapter builds a new ActivityDetailFeature each time it is invoked, ignoring both
        // resolver arguments.
        FeatureUtils.provideFeature(registrar, activityKeyKey, (Function2) eventFeatureProviderAdapter);

        // Same pattern for the activities list feature under ActivitiesListFeature.key.
        FeatureKey key = ActivitiesListFeature.key;
        Function0<ActivitiesListFeature> stageFeatureProvider = StageFeatureProvider.instance;

        StageFeatureProviderAdapter stageFeatureProviderAdapter = new StageFeatureProviderAdapter(stageFeatureProvider);

        FeatureUtils.provideFeature(registrar, key, (Function2) stageFeatureProviderAdapter);

        // Same pattern for the schedule reminders feature under SCHEDULE_REMINDERS_KEY.
        FeatureKey scheduleRemindersKey = ScheduleRemindersFeature.SCHEDULE_REMINDERS_KEY;
        Function0<ScheduleRemindersFeature> featureProviderFactory = RecipeFeatureProvider.instance;
        RecipeFeatureProviderAdapter recipeFeatureProviderAdapter = new RecipeFeatureProviderAdapter(featureProviderFactory);
        FeatureUtils.provideFeature(registrar, scheduleRemindersKey, (Function2) recipeFeatureProviderAdapter);

        // FeatureInfoPresenter receives LocalStorage as a BindingFactory, so LocalStorage is
        // looked up through it rather than while the presenter is being built.
        KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(FeatureInfoPresenter.class);
        Function2<BindingResolver, ArgumentsHolder, FeatureInfoPresenter> presenterFactory = ScheduleRecipeFactory.instance;
        registrar.bind(orCreateKotlinClass3, bindingType, unit, (Function2) presenterFactory);
        // DetailRepository is served by NotificationsFactory, which returns a
        // DatabaseTimeSlotRepository.
        KClass orCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(DetailRepository.class);
        Function2<BindingResolver, ArgumentsHolder, DatabaseTimeSlotRepository> notificationsFactory = NotificationsFactory.instance;
        registrar.bind(orCreateKotlinClass4, bindingType, unit, (Function2) notificationsFactory);
        // StageRepository is served by WidgetsFactory, which returns an EventStageRepository.
        KClass orCreateKotlinClass5 = Reflection.getOrCreateKotlinClass(StageRepository.class);
        Function2<BindingResolver, ArgumentsHolder, EventStageRepository> widgetsFactory = WidgetsFactory.instance;
        registrar.bind(orCreateKotlinClass5, bindingType, unit, (Function2) widgetsFactory);
        // TimedScheduleItemRepository is served by ScheduleProviderFactory, which returns a
        // DatabaseTimedScheduleItemRepository.
        KClass orCreateKotlinClass6 = Reflection.getOrCreateKotlinClass(TimedScheduleItemRepository.class);
        Function2<BindingResolver, ArgumentsHolder, DatabaseTimedScheduleItemRepository> scheduleProviderFactory = ScheduleProviderFactory.instance;
        registrar.bind(orCreateKotlinClass6, bindingType, unit, (Function2) scheduleProviderFactory);
        // First SINGLETON binding: EventDatabaseProvider is a RoomDatabaseHelper, and all four
        // repository factories plus DataStoreFactory look it up.
        KClass orCreateKotlinClass7 = Reflection.getOrCreateKotlinClass(EventDatabaseProvider.class);
        BindingType bindingTypeSingleton = BindingType.SINGLETON;
        Function2<BindingResolver, ArgumentsHolder, RoomDatabaseHelper> contextBoundStore = ContextBoundStoreFactory.instance;
        registrar.bind(orCreateKotlinClass7, bindingTypeSingleton, unit, (Function2) contextBoundStore);
        // EventDataProcessor is served by DataStoreFactory, which returns a FileStorage.
        // RecipeOverrideFactory casts the looked-up EventDataProcessor to FileStorage, so it
        // relies on this binding staying a FileStorage.
        KClass orCreateKotlinClass8 = Reflection.getOrCreateKotlinClass(EventDataProcessor.class);
        Function2<BindingResolver, ArgumentsHolder, FileStorage> dataStoreFactory = DataStoreFactory.instance;
        registrar.bind(orCreateKotlinClass8, bindingType, unit, (Function2) dataStoreFactory);

        // RecipeProvider is bound under the string key "recipe" instead of Unit, so a lookup has
        // to pass that string.
        KClass orCreateKotlinClass9 = Reflection.getOrCreateKotlinClass(RecipeProvider.class);
        EventDataFactory dataStoreProviderFactory = EventDataFactory.instance;

        EventDataFactoryAdapter eventDataFactoryAdapter = new EventDataFactoryAdapter(dataStoreProviderFactory);
        // The adapter looks up EventDataProcessor and EventConfigurationHolder, then hands both to
        // EventDataFactory.instance.
        registrar.bind(orCreateKotlinClass9, bindingType, "recipe", (Function2) eventDataFactoryAdapter);
        // EventConfigCache is bound under the string key "recipeOverride"; its factory looks up
        // Context, EventDataProcessor and EventConfigurationHolder.
        KClass orCreateKotlinClass10 = Reflection.getOrCreateKotlinClass(EventConfigCache.class);
        RecipeOverrideFactory dataStoreProviderFactory2 = RecipeOverrideFactory.instance;

        RecipeOverrideFactoryAdapter recipeOverrideFactoryAdapter = new RecipeOverrideFactoryAdapter(dataStoreProviderFactory2);
        registrar.bind(orCreateKotlinClass10, bindingType, "recipeOverride", (Function2) recipeOverrideFactoryAdapter);
        // EventConfigurationHolder is bound as SINGLETON. It is looked up by the recipe provider,
        // config cache, reminders service and notifications view model factories.
        KClass orCreateKotlinClass11 = Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class);
        Function2<BindingResolver, ArgumentsHolder, EventConfigurationHolder> dataProcessorFactory = EventDataProcessorFactory.instance;
        registrar.bind(orCreateKotlinClass11, bindingTypeSingleton, unit, (Function2) dataProcessorFactory);
        // ScheduleRemindersService is bound as SINGLETON to a ConcreteScheduleRemindersService.
        // checkResolver and the notifications view model both look it up.
        KClass orCreateKotlinClass12 = Reflection.getOrCreateKotlinClass(ScheduleRemindersService.class);
        Function2<BindingResolver, ArgumentsHolder, ConcreteScheduleRemindersService> bindingFactory = EventFeatureFactory.instance;
        registrar.bind(orCreateKotlinClass12, bindingTypeSingleton, unit, (Function2) bindingFactory);

        KClass orCreateKotlinClass13 = Reflection.getOrCreateKotlinClass(ViewModel.class);

        // Typed five-parameter constructor reference for NotificationsViewModel.
        Function5<EventConfigurationHolder, LocalStorage, ScheduleRemindersService, BuildConfigProvider, NotificationPermissionService, NotificationsViewModel>
                featureRecipeFactory = RecipeReminderFactory.instance;

        // RecipeReminderFactoryAdapter looks up the five dependencies itself and constructs
        // NotificationsViewModel. RecipeViewModelProvider then casts the result to ViewModel.
        RecipeReminderFactoryAdapter recipeReminderFactoryAdapter = new RecipeReminderFactoryAdapter(featureRecipeFactory);
        RecipeViewModelProvider recipeViewModelProvider = new RecipeViewModelProvider(recipeReminderFactoryAdapter);
        // Third ViewModel binding, keyed by NotificationsViewModel.class.
        registrar.bind(orCreateKotlinClass13, bindingType, NotificationsViewModel.class, (Function2) recipeViewModelProvider);

        // SearchProvider is keyed by ActivitiesSearchProvider.searchKey instead of Unit, so other
        // search providers can sit under the same type.
        SearchProviderKey searchProviderKey = ActivitiesSearchProvider.searchKey;
        Function3<ActivityRepository, LocalizationService, LinkResolver, ActivitiesSearchProvider> searchFactory = ActivitiesSearchProviderFactory.instance;

        ActivitiesSearchProviderAdapter activitiesSearchProviderAdapter = new ActivitiesSearchProviderAdapter(searchFactory);
        // The adapter looks up ActivityRepository, LocalizationService and LinkResolver in that
        // order and passes them to ActivitiesSearchProviderFactory.
        registrar.bind(Reflection.getOrCreateKotlinClass(SearchProvider.class), bindingType, searchProviderKey, (Function2) activitiesSearchProviderAdapter);
    }
    /**
     * Untyped three-argument constructor reference for ActivitiesSearchProvider. invoke casts each
     * Object to the expected type, so arguments in the wrong order fail with ClassCastException.
     */
    public static final class ActivitiesSearchProviderFactory extends FunctionReferenceImpl implements Function3 {
        public static final ActivitiesSearchProviderFactory instance = new ActivitiesSearchProviderFactory();
        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            ActivityRepository activityRepository = (ActivityRepository) obj;
            LocalizationService localizationService = (LocalizationService) obj2;
            LinkResolver linkResolver = (LinkResolver) obj3;

            // The LocalizationService is handed over as a Localizer.
            return new ActivitiesSearchProvider(activityRepository, (Localizer) localizationService, linkResolver);
        }
        public ActivitiesSearchProviderFactory() {
            // The super call passes arity 3, the target class, the name "<init>" and the
            // constructor signature; invoke builds the object by calling the constructor directly.
            super(3, ActivitiesSearchProvider.class, "<init>", "<init>(Lcom/allevan/event/activity/data/repository/ActivityRepository;Lcom/allevan/core/localization/service/LocalizationService;Lcom/allevan/lorroren/links/resolver/LinkResolver;)V", 0);
        }
    }

    /**
     * Bound for WidgetCollectionViewModel. invoke forwards both the resolver and the argument
     * holder to ScheduleViewModelFactory.instance and casts the result to ViewModel.
     */
    public static final class ActivitiesViewModelAdapter extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;
            ArgumentsHolder argumentsHolder = (ArgumentsHolder) obj2;

            // Passing argumentsHolder through matters, because the factory reads its first value
            // for FilterHost.
            return (ViewModel) ScheduleViewModelFactory.instance.invoke(bindingResolver, argumentsHolder);
        }
        public ActivitiesViewModelAdapter(Function2 function2) {
            super(2);
        }
    }

    /**
     * Builds FileStorage for the EventDataProcessor binding. Every lookup goes to
     * ServiceLocator.getResolver(), and both invoke arguments are left unread.
     */
    public static final class DataStoreFactory extends Lambda implements Function2 {
        public static final DataStoreFactory instance = new DataStoreFactory();
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Constructor order is Json, Context, EventDatabaseProvider and then CoroutineScope.
            // The scope is requested under the key "singleThreadScope", so some module must bind a
            // CoroutineScope with that exact string.
            return new FileStorage((Json) ResolverUtils.resolve(ServiceLocator.getResolver().get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (Context) ResolverUtils.resolve(ServiceLocator.getResolver().get(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (EventDatabaseProvider) ResolverUtils.resolve(ServiceLocator.getResolver().get(Reflection.getOrCreateKotlinClass(EventDatabaseProvider.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (CoroutineScope) ResolverUtils.resolve(ServiceLocator.getResolver().get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
        }

        public DataStoreFactory() {
            super(2);
        }
    }
    /**
     * Builds WidgetCollectionViewModel from ActivityRepository, a FilterHost, WidgetResolver,
     * LocalizationService and the locale. It is the one factory here that reads the caller's
     * arguments.
     */
    public static final class ScheduleViewModelFactory extends Lambda implements Function2 {
        public static final ScheduleViewModelFactory instance = new ScheduleViewModelFactory();
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;
            ArgumentsHolder argumentsHolder = (ArgumentsHolder) obj2;

            // The FilterHost lookup forwards argumentsHolder.values[0] as a one-element holder.
            // For example, a request with arguments [x] gives FilterHost the arguments [x]. An
            // empty holder throws ArrayIndexOutOfBoundsException, and extra values are dropped.
            // The locale comes from the global ServiceLocator resolver, not from bindingResolver.
            return new WidgetCollectionViewModel((ActivityRepository) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(ActivityRepository.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (FilterHost) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(FilterHost.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[]{argumentsHolder.values[0]}, 1)))),
                    (WidgetResolver) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(WidgetResolver.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (LocalizationService) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(LocalizationService.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    ServiceLocator.getResolver().getLocale());
        }

        public ScheduleViewModelFactory() {
            super(2);
        }
    }

    /**
     * Wrapper that forwards both arguments to delegate and casts the result to ViewModel. A
     * delegate that returns anything else fails with ClassCastException when the result is looked
     * up.
     */
    public static final class ScheduleViewModelProvider extends Lambda implements Function2 {
        /**
         * Set once in the constructor; here it is the ScheduleItemsArgsProvider.
         */
        public final Function2 delegate;

        public ScheduleViewModelProvider(Function2 function2) {
            super(2);
            this.delegate = function2;
        }
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;
            ArgumentsHolder argumentsHolder = (ArgumentsHolder) obj2;

            return (ViewModel) this.delegate.invoke(bindingResolver, argumentsHolder);
        }
    }
    /**
     * Typed constructor reference for ActivityDetailViewModel. The generic parameters let
     * ScheduleItemsArgsProvider call invoke with compile-time checked types.
     */
    public static final class ScheduleItemsFactory extends FunctionReferenceImpl implements Function7<ActivityRepository, TimedScheduleItemRepository, StageRepository, LocalizationService, MyScheduleManager, WidgetCollectionResolver, WidgetResolver, ActivityDetailViewModel> {
        public static final ScheduleItemsFactory instance = new ScheduleItemsFactory();

        public final ActivityDetailViewModel invoke(ActivityRepository activityRepository, TimedScheduleItemRepository timedScheduleItemRepository, StageRepository stageRepository, LocalizationService localizationService, MyScheduleManager myScheduleManager, WidgetCollectionResolver widgetCollectionResolver, WidgetResolver widgetResolver) {
            // The LocalizationService is handed over as a Localizer.
            return new ActivityDetailViewModel(activityRepository, timedScheduleItemRepository, stageRepository, (Localizer) localizationService, myScheduleManager, widgetCollectionResolver, widgetResolver);
        }
        public ScheduleItemsFactory() {
            // The super call passes arity 7, the target class and the constructor signature;
            // invoke calls the constructor directly.
            super(7, ActivityDetailViewModel.class, "<init>", "<init>(Lcom/allevan/event/activity/data/repository/ActivityRepository;Lcom/allevan/event/data/repository/TimedScheduleItemRepository;Lcom/allevan/event/stage/data/repository/StageRepository;Lcom/allevan/core/localization/service/LocalizationService;Lcom/allevan/event/scheduleItem/manager/MyScheduleManager;Lcom/allevan/lorroren/widgets/resolver/WidgetCollectionResolver;Lcom/allevan/lorroren/widgets/resolver/WidgetResolver;)V", 0);
        }
    }
    /**
     * Looks up the five NotificationsViewModel dependencies from the resolver passed in and
     * constructs the view model inline; the argument holder is not read.
     */
    public static final class RecipeReminderFactoryAdapter extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            Function5<EventConfigurationHolder, LocalStorage, ScheduleRemindersService, BuildConfigProvider, NotificationPermissionService, NotificationsViewModel>
                    featureRecipeFactory = RecipeReminderFactory.instance;

            // Each lookup uses the Unit key and an empty argument list. EventConfigurationHolder
            // and ScheduleRemindersService come from SINGLETON bindings in register.
            EventConfigurationHolder eventConfigurationHolder = (EventConfigurationHolder) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            LocalStorage localStorage = (LocalStorage) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));

            ScheduleRemindersService remindersService = (ScheduleRemindersService) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(ScheduleRemindersService.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            BuildConfigProvider buildConfigProvider = (BuildConfigProvider) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(BuildConfigProvider.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            NotificationPermissionService notificationPermissionService = (NotificationPermissionService) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(NotificationPermissionService.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));

            // Built with the constructor directly, in the same order as RecipeReminderFactory's
            // parameters.
            return new NotificationsViewModel(eventConfigurationHolder, localStorage, remindersService, buildConfigProvider, notificationPermissionService);
        }
        public RecipeReminderFactoryAdapter(Function5 function5) {
            super(2);
        }
    }
    /**
     * Repository factory: looks up EventDatabaseProvider and runs on Dispatchers.getDefault().
     * Each call builds a new DatabaseTimedScheduleItemRepository, since the binding is PROVIDER.
     */
    public static final class ScheduleProviderFactory extends Lambda implements Function2 {
        public static final ScheduleProviderFactory instance = new ScheduleProviderFactory();
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            // Dispatchers.getDefault() is fixed here rather than looked up.
            return new DatabaseTimedScheduleItemRepository((EventDatabaseProvider) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(EventDatabaseProvider.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), Dispatchers.getDefault());
        }

        public ScheduleProviderFactory() {
            super(2);
        }
    }
    /**
     * Builds FeatureInfoPresenter from a Navigator, a LinkResolver and a BindingFactory for
     * LocalStorage.
     */
    public static final class ScheduleRecipeFactory extends Lambda implements Function2 {
        public static final ScheduleRecipeFactory instance = new ScheduleRecipeFactory();
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            // The Navigator is looked up with navigation.Navigator as the key and then cast to
            // app.navigation.Navigator. LocalStorage goes in as a BindingFactory bound to this
            // resolver with the Unit key.
            return new FeatureInfoPresenter((app.navigation.Navigator) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(Navigator.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (LinkResolver) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(LinkResolver.class), Unit.INSTANCE,
                            new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), new BindingFactory(Reflection.getOrCreateKotlinClass(LocalStorage.class), bindingResolver, Unit.INSTANCE));
        }

        public ScheduleRecipeFactory() {
            super(2);
        }
    }

    /**
     * Returns a new ActivitiesListFeature each time it is invoked and reads neither argument.
     */
    public static final class StageFeatureProviderAdapter extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Function0<ActivitiesListFeature> eventFeatureProvider = StageFeatureProvider.instance;

            return new ActivitiesListFeature();
        }

        public StageFeatureProviderAdapter(Function0<ActivitiesListFeature> function2) { super(2); }
    }

    /**
     * Same cast-to-ViewModel wrapper as ScheduleViewModelProvider, here around
     * RecipeReminderFactoryAdapter.
     */
    public static final class RecipeViewModelProvider extends Lambda implements Function2 {
        /**
         * Set once in the constructor; invoke passes both arguments straight to it.
         */
        public final Function2 delegate;
        public RecipeViewModelProvider(Function2 function2) {
            super(2);
            this.delegate = function2;
        }
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;
            ArgumentsHolder argumentsHolder = (ArgumentsHolder) obj2;

            return (ViewModel) this.delegate.invoke(bindingResolver, argumentsHolder);
        }
    }

    /**
     * Builds EventConfigurationHolder with no dependencies. It is bound as SINGLETON, which is
     * what lets all four consumers share the holder the registrar hands out.
     */
    public static final class EventDataProcessorFactory extends Lambda implements Function2 {
        public static final EventDataProcessorFactory instance = new EventDataProcessorFactory();
        @Override
        public final Object invoke(Object obj, Object obj2) {
            return new EventConfigurationHolder();
        }

        public EventDataProcessorFactory() {
            super(2);
        }
    }

    /**
     * Bound under "recipe": looks up EventDataProcessor and EventConfigurationHolder, then passes
     * them to EventDataFactory.instance, which builds a RecipeProvider.
     */
    public static final class EventDataFactoryAdapter extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            EventDataFactory dataStoreProviderFactory = EventDataFactory.instance;

            // This returns the FileStorage built by DataStoreFactory, and EventDataFactory casts
            // it back to EventDataProcessor.
            Object resolved = ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(EventDataProcessor.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            Object resolved2 = ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));

            // Argument order must match EventDataFactory.invoke, which casts the first value to
            // EventDataProcessor and the second to EventConfigurationHolder.
            return dataStoreProviderFactory.invoke(resolved, resolved2);
        }

        public EventDataFactoryAdapter(Function2 function2) { super(2); }
    }

    /**
     * Returns a new ActivityDetailFeature each time it is invoked and reads neither argument.
     */
    public static final class EventFeatureProviderAdapter extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Function0<ActivityDetailFeature> eventFeatureProvider = EventFeatureProvider.instance;
            return new ActivityDetailFeature();
        }

        public EventFeatureProviderAdapter(Function0<ActivityDetailFeature> function2) {
            super(2);
        }
    }

    /**
     * Bound under "recipeOverride": looks up Context, EventDataProcessor and
     * EventConfigurationHolder, then builds EventConfigCache through RecipeOverrideFactory.
     */
    public static final class RecipeOverrideFactoryAdapter extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            RecipeOverrideFactory function3 = RecipeOverrideFactory.instance;
            Object[] objArr = new Object[0];
            Object unit = Unit.INSTANCE;
            // All three lookups share the Unit key and an empty argument list.
            Object resolved = ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(Context.class), unit, new ArgumentsHolder(Arrays.copyOf(objArr, 0))));
            Object resolved2 = ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(EventDataProcessor.class), unit, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            Object resolved3 = ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), unit, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));

            // Order must match RecipeOverrideFactory.invoke, which casts the values to Context,
            // FileStorage and EventConfigurationHolder in that order.
            return function3.invoke(resolved, resolved2, resolved3);
        }

        public RecipeOverrideFactoryAdapter(Function3 function3) {
            super(2);
        }
    }

    /**
     * Builds RoomDatabaseHelper for the SINGLETON EventDatabaseProvider binding, looking up
     * dependencies through the global ServiceLocator resolver.
     */
    public static final class ContextBoundStoreFactory extends Lambda implements Function2 {
        public static final ContextBoundStoreFactory instance = new ContextBoundStoreFactory();
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Needs a Context and the CoroutineScope bound under "singleThreadScope"; the same
            // scope key is used by DataStoreFactory.
            return new RoomDatabaseHelper((Context) ResolverUtils.resolve(ServiceLocator.getResolver().get(Reflection.getOrCreateKotlinClass(Context.class),
                    Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (CoroutineScope) ResolverUtils.resolve(ServiceLocator.getResolver().get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
        }

        public ContextBoundStoreFactory() {
            super(2);
        }
    }

    /**
     * Looks up the seven ActivityDetailViewModel dependencies from the resolver passed in, then
     * calls ScheduleItemsFactory.instance.
     */
    public static final class ScheduleItemsArgsProvider extends Lambda implements Function2 {
        public ScheduleItemsArgsProvider(Function7<ActivityRepository, TimedScheduleItemRepository, StageRepository, LocalizationService, MyScheduleManager, WidgetCollectionResolver, WidgetResolver, ActivityDetailViewModel> function7) {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            ScheduleItemsFactory scheduleItemsFactory = ScheduleItemsFactory.instance;
            // The lookups follow the parameter order of ScheduleItemsFactory.invoke. Only the
            // three repositories are bound in this class; LocalizationService, MyScheduleManager
            // and both widget resolvers have to come from elsewhere.
            ActivityRepository activityRepository = (ActivityRepository) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(ActivityRepository.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            TimedScheduleItemRepository timedScheduleItemRepository = (TimedScheduleItemRepository) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(TimedScheduleItemRepository.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));

            StageRepository stageRepository = (StageRepository) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(StageRepository.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            LocalizationService localizationService = (LocalizationService) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(LocalizationService.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));

            MyScheduleManager myScheduleManager = (MyScheduleManager) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(MyScheduleManager.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));

            WidgetCollectionResolver widgetCollectionResolver = (WidgetCollectionResolver) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(WidgetCollectionResolver.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            Object[] objArr = new Object[0];
            // WidgetResolver is looked up inline as the last argument, so it is resolved after the
            // six above.
            return scheduleItemsFactory.invoke(activityRepository, timedScheduleItemRepository, stageRepository, localizationService, myScheduleManager, widgetCollectionResolver, (WidgetResolver) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(WidgetResolver.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(objArr, 0)))));
        }
    }

    /**
     * Builds DatabaseTimeSlotRepository for the DetailRepository binding from
     * EventDatabaseProvider and the default dispatcher.
     */
    public static final class NotificationsFactory extends Lambda implements Function2 {
        public static final NotificationsFactory instance = new NotificationsFactory();
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            return new DatabaseTimeSlotRepository((EventDatabaseProvider) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(EventDatabaseProvider.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    Dispatchers.getDefault());
        }

        public NotificationsFactory() {
            super(2);
        }
    }

    /**
     * Builds ConcreteScheduleRemindersService for the SINGLETON ScheduleRemindersService binding.
     * It performs the largest set of lookups in this class.
     */
    public static final class EventFeatureFactory extends Lambda implements Function2 {
        public static final EventFeatureFactory instance = new EventFeatureFactory();
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            // WorkManager is obtained from the resolved Context. The service gets a fresh scope
            // from CoroutineScopeKt.CoroutineScope on the default dispatcher. LocalStorage is passed
            // as a BindingFactory over this resolver rather than as a resolved instance.
            WorkManager workManager = WorkManager.getInstance((Context) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
            return new ConcreteScheduleRemindersService(workManager, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                    (ContentSource) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(ContentSource.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (ZoneProvider) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(ZoneProvider.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (Localizer) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(LocalizationService.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (EventConfigurationHolder) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(EventConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (TimedScheduleItemRepository) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(TimedScheduleItemRepository.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    new BindingFactory(Reflection.getOrCreateKotlinClass(LocalStorage.class), bindingResolver, Unit.INSTANCE),
                    (NotificationPermissionService) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(NotificationPermissionService.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    (MyScheduleManager) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(MyScheduleManager.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
        }

        public EventFeatureFactory() {
            super(2);
        }
    }
    /**
     * Returns a new ScheduleRemindersFeature each time it is invoked and reads neither argument.
     */
    public static final class RecipeFeatureProviderAdapter extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Function0<ScheduleRemindersFeature> featureProviderFactory = RecipeFeatureProvider.instance;
            return new ScheduleRemindersFeature();
        }
        public RecipeFeatureProviderAdapter(Function0<ScheduleRemindersFeature> function2) { super(2); }
    }

    /**
     * Builds DatabaseScheduleRepository for the ActivityRepository binding from
     * EventDatabaseProvider and Dispatchers.getDefault().
     */
    public static final class ActivitiesViewModelProvider extends Lambda implements Function2 {
        public static final ActivitiesViewModelProvider instance = new ActivitiesViewModelProvider();
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            return new DatabaseScheduleRepository((EventDatabaseProvider) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(EventDatabaseProvider.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    Dispatchers.getDefault());
        }

        public ActivitiesViewModelProvider() {
            super(2);
        }
    }

    /**
     * Three-argument constructor reference for EventConfigCache.
     */
    public static final class RecipeOverrideFactory extends FunctionReferenceImpl implements Function3 {
        public static final RecipeOverrideFactory instance = new RecipeOverrideFactory();
        public RecipeOverrideFactory() {
            super(3, EventConfigCache.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/event/EventDataProcessor;Lcom/allevan/event/recipe/EventConfigurationHolder;)V", 0);
        }
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            // The second argument is cast to FileStorage, so the EventDataProcessor lookup has to
            // yield the FileStorage from DataStoreFactory.
            return new EventConfigCache((Context) obj, (FileStorage) obj2, (EventConfigurationHolder) obj3);
        }
    }

    /**
     * Two-argument constructor reference for RecipeProvider, called by EventDataFactoryAdapter.
     */
    public static final class EventDataFactory extends FunctionReferenceImpl implements Function2 {
        public static final EventDataFactory instance = new EventDataFactory();
        public EventDataFactory() {
            super(2, RecipeProvider.class, "<init>", "<init>(Lcom/allevan/event/EventDataProcessor;Lcom/allevan/event/recipe/EventConfigurationHolder;)V", 0);
        }
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Casts the first argument to EventDataProcessor and the second to
            // EventConfigurationHolder.
            return new RecipeProvider((EventDataProcessor) obj, (EventConfigurationHolder) obj2);
        }
    }

    /**
     * Typed five-parameter constructor reference for NotificationsViewModel. register passes it to
     * RecipeReminderFactoryAdapter.
     */
    public static final class RecipeReminderFactory extends FunctionReferenceImpl implements Function5<EventConfigurationHolder, LocalStorage, ScheduleRemindersService, BuildConfigProvider, NotificationPermissionService, NotificationsViewModel> {
        public static final RecipeReminderFactory instance = new RecipeReminderFactory();
        public RecipeReminderFactory() {
            super(5, NotificationsViewModel.class, "<init>", "<init>(Lcom/allevan/event/recipe/EventConfigurationHolder;Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/event/reminders/ScheduleRemindersService;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;Lcom/allevan/core/permissions/notification/service/NotificationPermissionService;)V", 0);
        }
        @Override
        public final NotificationsViewModel invoke(EventConfigurationHolder eventConfigurationHolder, LocalStorage localStorage, ScheduleRemindersService remindersService, BuildConfigProvider buildConfigProvider, NotificationPermissionService notificationPermissionService) {
            // Parameters go to the constructor unchanged and in the same order.
            return new NotificationsViewModel(eventConfigurationHolder, localStorage, remindersService, buildConfigProvider, notificationPermissionService);
        }
    }

    /**
     * No-argument reference that builds a new ActivityDetailFeature on every invoke.
     */
    public static final class EventFeatureProvider extends FunctionReferenceImpl implements Function0 {
        public static final EventFeatureProvider instance = new EventFeatureProvider();
        public EventFeatureProvider() {
            super(0, ActivityDetailFeature.class, "<init>", "<init>()V", 0);
        }
        @Override
        public final Object invoke() {
            return new ActivityDetailFeature();
        }
    }

    /**
     * Builds EventStageRepository for the StageRepository binding from EventDatabaseProvider and
     * the default dispatcher.
     */
    public static final class WidgetsFactory extends Lambda implements Function2 {
        public static final WidgetsFactory instance = new WidgetsFactory();
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            return new EventStageRepository((EventDatabaseProvider) ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(EventDatabaseProvider.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))),
                    Dispatchers.getDefault());
        }

        public WidgetsFactory() {
            super(2);
        }
    }

    /**
     * No-argument reference that builds a new ActivitiesListFeature on every invoke.
     */
    public static final class StageFeatureProvider extends FunctionReferenceImpl implements Function0 {
        public static final StageFeatureProvider instance = new StageFeatureProvider();
        public StageFeatureProvider() {
            super(0, ActivitiesListFeature.class, "<init>", "<init>()V", 0);
        }
        @Override
        public final Object invoke() {
            return new ActivitiesListFeature();
        }
    }

    /**
     * No-argument reference that builds a new ScheduleRemindersFeature on every invoke.
     */
    public static final class RecipeFeatureProvider extends FunctionReferenceImpl implements Function0 {
        public static final RecipeFeatureProvider instance = new RecipeFeatureProvider();
        public RecipeFeatureProvider() {
            super(0, ScheduleRemindersFeature.class, "<init>", "<init>()V", 0);
        }
        @Override
        public final Object invoke() {
            return new ScheduleRemindersFeature();
        }
    }

    /**
     * Looks up the three search provider dependencies from the resolver passed in and forwards
     * them to ActivitiesSearchProviderFactory.instance.
     */
    public static final class ActivitiesSearchProviderAdapter extends Lambda implements Function2 {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            BindingResolver bindingResolver = (BindingResolver) obj;

            ActivitiesSearchProviderFactory searchFactory = ActivitiesSearchProviderFactory.instance;

            Object resolved = ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(ActivityRepository.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            Object resolved2 = ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(LocalizationService.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));

            // Order must match the factory's casts to ActivityRepository, LocalizationService and
            // LinkResolver.
            return searchFactory.invoke(resolved, resolved2, ResolverUtils.resolve(bindingResolver.get(Reflection.getOrCreateKotlinClass(LinkResolver.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
        }
        public ActivitiesSearchProviderAdapter(Function3 function3) {
            super(2);
        }
    }

}
