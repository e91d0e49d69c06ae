package app.localstorage;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoredValue<T> implements localstorage.LocalStorageProperty<T> {
    public final PropertyOwnerKey key;
    public final Function0<T> getter;
    public final Function1<T, Unit> setter;
    /** The setter, under the name the registration form's presenter writes by. */
    public final Function1<T, Unit> writer;
    public final MutableStateFlow<T> state;
    public final StateFlow<T> readOnlyState;
    /** The stored side (put) and the observable state, under the names ScheduleRepositoryImpl writes them by. */
    public final StoredValue<T> store = this;
    public final MutableStateFlow<T> mutableState;

    /**
     * The observable state is seeded with a single getter read made at construction.
     */
    public StoredValue(PropertyOwnerKey propertyOwnerKey, Function0<? extends T> getter, Function1<? super T, Unit> setter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getter, "getter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setter, "setter");
        this.key = propertyOwnerKey;
        this.getter = (Function0<T>) getter;
        this.setter = (Function1<T, Unit>) setter;
        this.writer = this.setter;
        this.state = StateFlowKt.MutableStateFlow(getter.invoke());
        this.readOnlyState = FlowKt.asStateFlow(this.state);
        this.mutableState = this.state;
    }

    /** The observable state, under the name Kotlin callers read it by (value.flow). */
    public final StateFlow<T> getFlow() {
        return this.readOnlyState;
    }

    public final T getValue() {
        return this.getter.invoke();
    }

    /** getValue, under the name OnboardingPageNavigator (and the badges service) reads by. */
    public final T get() {
        return getValue();
    }

    /** setValue, under the name FeatureInfoPresenter writes by. */
    public final void set(T value) {
        setValue(value);
    }

    /**
     * Writes through the setter first, then updates state. getValue reads the getter each time, so
     * it can differ from state if storage changes elsewhere.
     */
    public final void setValue(T value) {
        this.setter.invoke(value);
        this.state.setValue(value);
    }

    /** The stored side alone, as ConcretePermissionManager writes it (preference.put, then state). */
    public final StoredValue<T> getPreference() {
        return this;
    }

    public final void put(T value) {
        this.setter.invoke(value);
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
