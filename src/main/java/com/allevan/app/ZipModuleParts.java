package com.allevan.app;

import androidx.lifecycle.h0_2;

import app.calrerel.CalrerelProviderConstructor;
import app.calrerel.CalrerelProviderFactory;
import app.calrerel.CalrerelProviderWrapper;
import app.calrerel.LoggedInConditionFactory;
import app.calrerel.LoggedInConditionWrapper;
import app.calrerel.LoginMagicLinkCommandFactory;
import app.calrerel.MemberProviderWrapper;
import app.calrerel.MemberRepositoryConstructor;
import app.calrerel.ProviderAdapter;
import app.commands.JsonCommandHandler;
import app.conditions.Condition;
import app.container.BindingType;
import app.di2.Assembly;
import app.drareno.DrareNoModule;
import app.registry.Registrar;
import app.resolver.BindingResolver;

import calrerel.member.CalrerelMemberRepository;

import com.allevan.ticketing.providers.calrerel.CalrerelProvider;
import com.allevan.ticketing.providers.calrerel.login.IxsaTixMagicLinkCommand;
import com.allevan.ticketing.providers.calrerel.login.conditions.CalrerelLoggedInCondition;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import ticketing.TicketingProviderFactory;
import ui.MemberProvider;

/**
 * The bindings of app.zip.module.ZipModule that build, in its order: app.calrerel.CalrerelModule's
 * (all but its onboarding page, whose onboarding base does not build yet), DrareNoModule, then the
 * ticketing provider factory. It stands in the start's list for ZipModule until CalrerelModule
 * builds; then ZipModule takes its place.
 */
public final class ZipModuleParts implements Assembly {
    @Override
    public void register(Registrar registrar) {
        registrar.bind(Reflection.getOrCreateKotlinClass(Condition.class), BindingType.PROVIDER, CalrerelLoggedInCondition.conditionKey, new LoggedInConditionWrapper(LoggedInConditionFactory.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(h0_2.class), BindingType.PROVIDER, MemberProvider.class, new ProviderAdapter(new MemberProviderWrapper(MemberRepositoryConstructor.INSTANCE)));
        registrar.bind(Reflection.getOrCreateKotlinClass(CalrerelMemberRepository.class), BindingType.PROVIDER, Unit.INSTANCE, CalrerelProviderFactory.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(providers.TicketingProvider.class), BindingType.PROVIDER, CalrerelProvider.KEY, new CalrerelProviderWrapper(CalrerelProviderConstructor.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(JsonCommandHandler.class), BindingType.PROVIDER, IxsaTixMagicLinkCommand.MAGIC_LINK_KEY, LoginMagicLinkCommandFactory.INSTANCE);
        registrar.register(new DrareNoModule());
        registrar.bind(Reflection.getOrCreateKotlinClass(TicketingProviderFactory.class), BindingType.PROVIDER, Unit.INSTANCE, (resolver, args) -> new app.ticketing.TicketingProvider());
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
    }

    /**
     * The ticketing module's default colours, under the name TicketsAdapter reads them by, until
     * app.zip.module.ZipModule builds and holds them.
     */
    public static final class ZipModule {
        public static final ZipModule INSTANCE = new ZipModule();

        /** The ticketing screens' default colours, which the theme overrides under "ticketing". */
        public static final ModuleColors DEFAULT = new ModuleColors(new Palettes(
                new app.recipe.di.ColorPalette(java.util.Arrays.asList("ticketing", "card")),
                new app.recipe.di.ColorPalette(java.util.Arrays.asList("ticketing", "details")),
                new app.recipe.di.ColorPalette(java.util.Arrays.asList("ticketing", "ticket"))));

        public static final class ModuleColors {
            public final Palettes palettes;

            public ModuleColors(Palettes palettes) {
                this.palettes = palettes;
            }
        }

        /** The palettes of a ticket: its code card, its details card and its status card. */
        public static final class Palettes {
            public final app.recipe.di.ColorPalette cardPalette;
            public final app.recipe.di.ColorPalette detailsPalette;
            public final app.recipe.di.ColorPalette ticketPalette;

            public Palettes(app.recipe.di.ColorPalette cardPalette, app.recipe.di.ColorPalette detailsPalette, app.recipe.di.ColorPalette ticketPalette) {
                this.cardPalette = cardPalette;
                this.detailsPalette = detailsPalette;
                this.ticketPalette = ticketPalette;
            }
        }
    }
}
