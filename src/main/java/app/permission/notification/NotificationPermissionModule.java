/*
 * Registers notification-permission pieces with the dependency container. register adds a
 * Condition provider keyed by NotificationPermissionCondition.key, whose condition wraps a
 * SettingsRepository looked up from the resolver. It also adds a singleton binding under the
 * SettingsRepository type whose value is a PermissionService built from a PermissionGateway and an
 * AppRuntime. The provider lambdas drop the factory passed to them, call the shared
 * function-reference singletons, and resolve each dependency only when the container invokes them.
 * checkResolver only rejects a null resolver.
 */
package app.permission.notification;

import app.conditions.Condition;
import app.conditions.ConditionFactoryBinding;
import app.container.BindingType;
import app.di2.Assembly;
import app.panels.PermissionGateway;
import app.settings.PermissionService;
import app.settings.SettingsRepository;
import app.util.DependencyResolver;

import app.runtime.AppRuntime;

import com.allevan.core.permissions.notification.conditions.NotificationPermissionCondition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import inject.ArgumentsHolder;
import app.registry.Registrar;

import internal.FunctionReference;
import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

import kotlin.Unit;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionModule implements Assembly {
    /**
     * One-argument constructor reference. invoke null-checks the repository and returns a new
     * condition on each call.
     */
    public static final class NotificationPermissionConditionFactory extends FunctionReference implements Function1<SettingsRepository, NotificationPermissionCondition> {
        public static final NotificationPermissionConditionFactory INSTANCE = new NotificationPermissionConditionFactory();

        public NotificationPermissionConditionFactory() {
            super(1, NotificationPermissionCondition.class, "<init>", "<init>(Lcom/allevan/core/permissions/notification/service/NotificationPermissionService;)V", 0);
        }

        public final NotificationPermissionCondition invoke(SettingsRepository settingsRepository) {
            Intrinsics.checkNotNullParameter(settingsRepository, "p0");
            return new NotificationPermissionCondition(settingsRepository);
        }
    }

    /**
     * Two-argument constructor reference. invoke requires both the gateway and the runtime to be
     * non-null.
     */
    public static final class PermissionServiceFactory extends FunctionReference implements Function2<PermissionGateway, AppRuntime, PermissionService> {
        public static final PermissionServiceFactory INSTANCE = new PermissionServiceFactory();

        public PermissionServiceFactory() {
            super(2, PermissionService.class, "<init>", "<init>(Lcom/allevan/core/permissions/PermissionManager;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);
        }

        /**
         * Returns a new service on each call. How often this runs depends on the SINGLETON binding
         * type used in register, not on this factory.
         */
        public final PermissionService invoke(PermissionGateway permissionGateway, AppRuntime appRuntime) {
            Intrinsics.checkNotNullParameter(permissionGateway, "p0");
            Intrinsics.checkNotNullParameter(appRuntime, "p1");
            return new PermissionService(permissionGateway, appRuntime);
        }
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        Objects.requireNonNull(NotificationPermissionCondition.Companion);
        // The condition is bound with the PROVIDER type under the condition's own key and wrapped
        // in a ConditionFactoryBinding. The raw Function2 cast matches that wrapper's constructor.
        registrar.bind(Reflection.getOrCreateKotlinClass(Condition.class), BindingType.PROVIDER, NotificationPermissionCondition.key, new ConditionFactoryBinding((Function2) new NotificationConditionProvider(NotificationPermissionConditionFactory.INSTANCE)));
        // Bound under the SettingsRepository type with the Unit qualifier. These are the same type
        // and qualifier NotificationConditionProvider uses when it resolves its repository.
        registrar.bind(Reflection.getOrCreateKotlinClass(SettingsRepository.class), BindingType.SINGLETON, Unit.INSTANCE, new PermissionServiceProvider(PermissionServiceFactory.INSTANCE));
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    public static final class NotificationConditionProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, NotificationPermissionCondition> {
        // The factory is not stored; invoke uses its shared instance.
        public NotificationConditionProvider(Function1 factory) {
            super(2);
        }

        @Override
        public final NotificationPermissionCondition invoke(BindingResolver bindingResolver, ArgumentsHolder holder) {
            // Both arguments must be non-null, although the holder is never read.
            Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
            Intrinsics.checkNotNullParameter(holder, "it");
            // SettingsRepository is resolved at invoke time, so its binding must exist before any
            // condition is requested, though not before register runs.
            return NotificationPermissionConditionFactory.INSTANCE.invoke((SettingsRepository) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(SettingsRepository.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
        }
    }

    public static final class PermissionServiceProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, PermissionService> {
        // The factory is not stored; invoke uses its shared instance.
        public PermissionServiceProvider(Function2 factory) {
            super(2);
        }

        @Override
        public final PermissionService invoke(BindingResolver bindingResolver, ArgumentsHolder argument) {
            Intrinsics.checkNotNullParameter(bindingResolver, "$this$null");
            Intrinsics.checkNotNullParameter(argument, "it");
            // Resolves PermissionGateway, then AppRuntime, each with the Unit qualifier and empty
            // arguments. A lookup that throws prevents the service from being built.
            return PermissionServiceFactory.INSTANCE.invoke((PermissionGateway) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(PermissionGateway.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (AppRuntime) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(AppRuntime.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
        }
    }
}
