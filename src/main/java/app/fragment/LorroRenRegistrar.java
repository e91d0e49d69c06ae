/*
 * Builds the app's dependency setup by adding feature and service modules to a Registrar in a
 * fixed listed order. Among them it binds ViewModelFactory directly as a provider. checkResolver
 * only null-checks its argument, so all work happens in register.
 */
package app.fragment;

import app.registry.Registrar;
import app.commands.CommandModule;
import app.container.BindingType;
import app.di2.Assembly;
import app.editorial.di.EditorialFeatureModule;
import app.features.FeatureModule;
import app.fullscreenmedia.FullScreenMediaModule;
import app.inbox.InboxModule;
import app.navigation.tabbar.TabBarFeatureModule;
import app.permissions.PermissionsModule;
import app.recipe.di.RecipeModule;
import app.resolver.BindingResolver;
import app.rootview.RootViewModule;
import app.ui.bind.ViewModelFactory;
import app.viewcell.ViewCellModule;
import app.webview.WebViewFeatureModule;
import app.widgetcollection3.WidgetModule;

import filtering.FilteringModule;

import image.download.ImageServiceModule;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import navigation.sample.NavigationModule;

import onboarding.OnboardingModule;

import kotlin.Unit;

import search.SearchFeatureModule;

import session.ServiceModule;

import textstyle.TextStyleComponent;

public final class LorroRenRegistrar implements Assembly {
    /**
     * Rejects a null resolver and resolves nothing.
     */
    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    /**
     * Rejects a null registrar, then adds each module and the single direct binding in the order
     * written.
     */
    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.add(new OnboardingModule());
        registrar.add(new RootViewModule());
        registrar.add(new TabBarFeatureModule());
        registrar.add(new FeatureModule());
        registrar.add(new NavigationModule());
        registrar.add(new WebViewFeatureModule());
        registrar.add(new RecipeModule());
        registrar.add(new WidgetModule());
        registrar.add(new FullScreenMediaModule());
        registrar.add(new PermissionsModule());
        registrar.add(new ViewCellModule());
        // A second OnboardingModule, from the onboarding3 package, separate from the one added
        // first.
        registrar.add(new app.onboarding3.OnboardingModule());
        registrar.add(new EditorialFeatureModule());
        ArrayArgsProvider arrayArgsProvider = ArrayArgsProvider.INSTANCE;
        // Unit is the selector for this binding. The onboarding3 module uses the same Unit
        // selector for its view model factory providers, while its page layouts are keyed by
        // OnboardingPageKey instead.
        Unit selector = Unit.INSTANCE;
        // ViewModelFactory is bound as a PROVIDER under the Unit selector. ArrayArgsProvider builds a
        // new factory from each call's arguments.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModelFactory.class), BindingType.PROVIDER, selector, arrayArgsProvider);
        registrar.add(new CommandModule());
        registrar.add(new FilteringModule());
        registrar.add(new ImageServiceModule());
        registrar.add(new SearchFeatureModule());
        registrar.add(new InboxModule());
        registrar.add(new ServiceModule());
        registrar.add(new TextStyleComponent());
    }
}
