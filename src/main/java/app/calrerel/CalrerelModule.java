package app.calrerel;

import androidx.lifecycle.ViewModel;

import app.di2.Assembly;

import app.container.BindingType;

import com.allevan.ticketing.providers.calrerel.CalrerelProvider;
import com.allevan.ticketing.providers.calrerel.login.IxsaTixMagicLinkCommand;
import com.allevan.ticketing.providers.calrerel.login.conditions.CalrerelLoggedInCondition;

import app.commands.JsonCommandHandler;

import app.conditions.Condition;

import app.registry.Registrar;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.onboarding.OnboardingLayoutFactory;

import providers.TicketingProvider;

import calrerel.member.CalrerelMemberRepository;

import app.resolver.BindingResolver;

import ui.MemberProvider;
import ui.OnboardingLayout;

/**
 * Registers the Calrerel bindings, all as BindingType.PROVIDER. Each binding pairs a type, a key
 * and a factory, and the keys have to match what the factories below resolve.
 */
public final class CalrerelModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.bind(Reflection.getOrCreateKotlinClass(OnboardingLayoutFactory.class), BindingType.PROVIDER, OnboardingLayout.pageKey, OnboardingPageFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(Condition.class), BindingType.PROVIDER, CalrerelLoggedInCondition.conditionKey, new LoggedInConditionWrapper(LoggedInConditionFactory.INSTANCE));
        // MemberProvider.class itself is the key for the ViewModel binding.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, MemberProvider.class, new ProviderAdapter(new MemberProviderWrapper(MemberRepositoryConstructor.INSTANCE)));
        // Bound under Unit.INSTANCE because both wrappers resolve CalrerelMemberRepository with
        // that key. Changing it breaks MemberProvider and CalrerelProvider.
        registrar.bind(Reflection.getOrCreateKotlinClass(CalrerelMemberRepository.class), BindingType.PROVIDER, Unit.INSTANCE, CalrerelProviderFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(TicketingProvider.class), BindingType.PROVIDER, CalrerelProvider.KEY, new CalrerelProviderWrapper(CalrerelProviderConstructor.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonCommandHandler.class), BindingType.PROVIDER, IxsaTixMagicLinkCommand.MAGIC_LINK_KEY, LoginMagicLinkCommandFactory.INSTANCE);
    }

    @Override
    public void checkResolver(BindingResolver bindingResolver) {
        // Only rejects a null resolver and checks nothing else.
        Intrinsics.checkNotNullParameter(bindingResolver, "resolver");
    }
}
