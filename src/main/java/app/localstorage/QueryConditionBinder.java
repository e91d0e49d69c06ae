/*
 * Provider lambda registered for the LocalStorageQueryCondition key. Each call returns a new
 * condition holding a BindingFactory for ContentPlanner, built from this resolver with the Unit
 * qualifier, rather than a resolved ContentPlanner.
 */
package app.localstorage;

import app.binding.ArgumentsHolder;
import app.resolution.BindingFactory;
import app.resolution.BindingResolver;
import com.allevan.core.localstorage.LocalStorageQueryCondition;

public final class QueryConditionBinder extends qi.j_2 implements kotlin.jvm.functions.Function2 {
    public static final QueryConditionBinder instance = new QueryConditionBinder();

    public QueryConditionBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) arguments;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindCondition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // PreferencesStorageBinder is the binding under ContentPlanner with the Unit qualifier, so
        // that is what this factory's class and qualifier point at.
        return new LocalStorageQueryCondition(new BindingFactory<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContentPlanner.class), bindingResolver, kotlin.Unit.INSTANCE));
    }
}
