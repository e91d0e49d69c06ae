/*
 * Builds an OnboardingPageCompletionCondition from a resolver, handing the condition a lazy lookup
 * of LocalStorageUrlSubstitutor instead of a resolved instance.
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

/**
 * Two-argument function object; OnboardingModule passes the shared INSTANCE into the
 * CompletionConditionProvider constructor.
 */
public final class CompletionConditionFactory extends Lambda implements Function2<Resolver, ArgumentsHolder, OnboardingPageCompletionCondition> {
    public static final CompletionConditionFactory INSTANCE = new CompletionConditionFactory();

    @Override
    public OnboardingPageCompletionCondition invoke(Resolver resolver, ArgumentsHolder it) {
        // Both checks throw if the resolver or the argument holder is null; the holder's contents
        // are never read.
        Intrinsics.checkNotNullParameter(resolver, "$this$bindCondition");
        Intrinsics.checkNotNullParameter(it, "it");
        Unit unit = Unit.INSTANCE;
        KClass storageClass = Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class);
        // Unit takes the place of a key here, as in the OnboardingModule bindings that have no
        // key; the lookup is only wrapped, not performed.
        LazyResolver storageProvider = new LazyResolver<>(storageClass, resolver, unit);
        return new OnboardingPageCompletionCondition(storageProvider);
    }

    public CompletionConditionFactory() {
        super(2);
    }
}
