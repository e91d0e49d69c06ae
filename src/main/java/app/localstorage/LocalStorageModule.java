package app.localstorage;

import app.registry.Registrar;
import app.conditions.Condition;
import app.conditions.ConditionFactoryBinding;
import app.container.BindingType;
import app.di2.Assembly;
import app.resolver.BindingResolver;
import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.localstorage.LocalStorageQueryCondition;

import java.util.Objects;

/**
 * Module for LocalStorage.
 */
public final class LocalStorageModule implements Assembly {
    public static final ModuleCompanion Companion = new ModuleCompanion(null);

    /**
     * Binds four things: a query condition provider under the LocalStorageQueryCondition key, a
     * singleton StorageBackend, a ContentPlanner provider (also under the other names of the
     * project's local storage), and a Json singleton under the
     * "localStorage" qualifier. StorageBinder resolves Json with that same qualifier.
     */
    @Override
    public void register(Registrar registrar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registrar, "registrar");
        Objects.requireNonNull(LocalStorageQueryCondition.Companion);
        ConditionInfo.Key key = LocalStorageQueryCondition.conditionKey;
        ConditionFactoryBinding bindFactory = new ConditionFactoryBinding(QueryConditionBinder.instance);
        kotlin.reflect.KClass orCreateKotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Condition.class);
        BindingType bindingType = BindingType.PROVIDER;
        registrar.bind(orCreateKotlinClass, bindingType, key, bindFactory);
        StorageBinder storageBinder = StorageBinder.instance;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        registrar.bind(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StorageBackend.class), BindingType.SINGLETON, unit, storageBinder);
        PreferencesStorageBinder preferencesStorageBinder = PreferencesStorageBinder.instance;
        // Reuses the PROVIDER binding type of the condition binding, unlike the SINGLETON
        // StorageBackend the planner is built on.
        registrar.bind(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContentPlanner.class), bindingType, unit, preferencesStorageBinder);
        // Callers resolve the project's local storage under each of its names; one binding of the
        // same factory stands under each, and what it builds is every one of them.
        registrar.bind(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), bindingType, unit, preferencesStorageBinder);
        registrar.bind(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LocalStorage.class), bindingType, unit, preferencesStorageBinder);
        registrar.bind(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(localstorage.LocalStorage.class), bindingType, unit, preferencesStorageBinder);
        EncryptedStorageProviderBinder encryptedStorageProviderBinder = EncryptedStorageProviderBinder.instance;
        registrar.bind(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), BindingType.SINGLETON, "localStorage", encryptedStorageProviderBinder);
    }

    @Override
    public void checkResolver(BindingResolver bindingResolver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingResolver, "resolver");
    }

    public static final class ModuleCompanion {
        public ModuleCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
