package com.allevan.app;

import android.content.Context;

import app.accountdeletion.AccountDeletionModule;
import app.badges2.BadgesModule;
import app.conditions.Condition;
import app.container.BindingType;
import app.di2.Assembly;
import app.pelvalia.AttendeeService;
import app.registration.RegisteredConditionFactory;
import app.registration.RegisteredConditionProvider;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.starwarscelebration.R;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import params.ArgumentsHolder;

import conditions.ConditionsModule;

import config.BadgesConfig;

import eventpass.EventPassModule;

import zenvavio.ZenvaVioModule;

/**
 * What of pelvalia.events.PelvaliaBundle builds, in its order. It stands in the start's list for
 * PelvaliaBundle until all the modules that the bundle includes build; then PelvaliaBundle takes its
 * place. RegistrationModule does not build yet: its binding of the registered condition stands here.
 */
final class PelvaliaBundleParts implements Assembly {
    @Override
    public void register(Registrar registrar) {
        registrar.bind(Reflection.getOrCreateKotlinClass(Condition.class), BindingType.PROVIDER, PelvaliaRegisteredCondition.KEY,
                new RegisteredConditionProvider(RegisteredConditionFactory.INSTANCE));
        // The badges API setting, which BadgesModule's feature resolves and no module of the tree binds.
        registrar.bind(Reflection.getOrCreateKotlinClass(BadgesConfig.class), BindingType.SINGLETON, Unit.INSTANCE,
                (resolver, arguments) -> new BadgesConfig(DependencyResolver.<Context>unwrap(resolver.resolve(
                        Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])))
                        .getString(R.string.pelvalia_badges_api_url)));
        registrar.bind(Reflection.getOrCreateKotlinClass(conditions.Condition.class), BindingType.PROVIDER, PelvaliaRegisteredCondition.KEY,
                new RegisteredConditionProvider(RegisteredConditionFactory.INSTANCE));
        registrar.register(new RegistrationModuleParts(), new pelvalia.PelvaliaModule(), new ConditionsModule(), new BadgesModule(),
                new EventPassModule(), new ZenvaVioModule(), new AccountDeletionModule(), new app.elvetix.ElvetixModule());
    }

    /** As PelvaliaBundle: the attendee service is resolved (and so started) with the start. */
    @Override
    public void checkResolver(BindingResolver resolver) {
        DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(AttendeeService.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
    }
}
