/*
 * A scope named onboarding under a project scope, holding one value: the set of completed page
 * ids, read with an empty-set default and written with ContainerFactory's LocalStorageWriter.
 */
package onboarding;

import app.localstorage.BaseScope;
import app.localstorage.ProjectScope;
import app.localstorage.ReflectionHelpers;
import app.localstorage.StoredValue;
import app.localstorage.StoredValueDelegate;

import kotlin.collections.EmptySet;
import kotlin.reflect.KProperty;

import java.util.Set;

public final class OnboardingStorage extends BaseScope {
    /**
     * Property metadata handed to the delegate; index 0 is completedPages.
     */
    public static final KProperty<?>[] delegatedProperties = {ReflectionHelpers.propertyReference(OnboardingStorage.class, "completedPages",
            "getCompletedPages()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
    public final StoredValueDelegate completedPagesDelegate;

    public OnboardingStorage(ProjectScope parentScope) {
        super("onboarding", parentScope);
        EmptySet emptySet = EmptySet.INSTANCE;
        ValueMerger merger = ValueMerger.INSTANCE;
        PropertyFactory propertyFactory = new PropertyFactory(merger, emptySet);
        ContainerFactory containerFactory = ContainerFactory.INSTANCE;
        // PropertyFactory builds the reader and ContainerFactory the writer for each key and
        // backend.
        completedPagesDelegate = new StoredValueDelegate<>(null, propertyFactory, containerFactory);
    }

    public final StoredValue<Set<String>> getCompletedPages() {
        return completedPagesDelegate.getValue(this, delegatedProperties[0]);
    }
}
