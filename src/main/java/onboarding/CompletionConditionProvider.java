/*
 * Provides the OnboardingPageCompletionCondition that OnboardingModule registers as a Condition
 * under the condition's KEY, giving it a lazily resolved LocalStorageUrlSubstitutor.
 */
package onboarding;

import com.allevan.lorroren.onboarding.pages.OnboardingPageCompletionCondition;
import com.allevan.toolkit.di.resolver.LazyResolver;
import com.allevan.toolkit.di.resolver.Resolver;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.registration.ArgumentsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CompletionConditionProvider extends Lambda implements Function2<Resolver, ArgumentsHolder, OnboardingPageCompletionCondition> {
    @Override
    public OnboardingPageCompletionCondition invoke(Resolver resolver, ArgumentsHolder params) {
        // A null resolver or params throws here; params is otherwise not read, so an empty holder
        // is enough.
        Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(params, "params");
        Unit unit = Unit.INSTANCE;
        KClass storageClass = Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class);
        // A new wrapper is built per call, so each condition gets its own storage lookup rather
        // than a shared one.
        LazyResolver storageProvider = new LazyResolver<>(storageClass, resolver, unit);
        return new OnboardingPageCompletionCondition(storageProvider);
    }

    public CompletionConditionProvider(Function2 factory) {
        super(2);
    }
}
