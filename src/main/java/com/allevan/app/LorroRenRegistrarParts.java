package com.allevan.app;

import app.commands.CommandModule;
import app.di2.Assembly;
import app.features.FeatureModule;
import app.navigation.tabbar.TabBarFeatureModule;
import app.recipe.di.RecipeModule;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.rootview.RootViewModule;

import session.ServiceModule;

import textstyle.TextStyleComponent;

/**
 * The modules of app.fragment.LorroRenRegistrar that build, in its order. It stands in the start's
 * list for LorroRenRegistrar until all the feature modules it includes build; then
 * LorroRenRegistrar takes its place.
 */
final class LorroRenRegistrarParts implements Assembly {
    @Override
    public void register(Registrar registrar) {
        registrar.register(new onboarding.OnboardingModule(), new RootViewModule(), new TabBarFeatureModule(), new FeatureModule(), new navigation.sample.NavigationModule(), new app.webview.WebViewFeatureModule(), new PermissionNames(), new RecipeModule(),
                new app.widgetcollection3.WidgetModule(), new app.fullscreenmedia.FullScreenMediaModule(), new app.onboarding3.OnboardingModule(),
                new app.editorial.di.EditorialFeatureModule(), new CommandModule(), new filtering.FilteringModule(), new app.assets.download.AssetsSourceModule(), new image.download.ImageServiceModule(),
                new search.SearchFeatureModule(), new app.inbox.InboxModule(), new ServiceModule(), new TextStyleComponent(),
                new app.permissions.PermissionsModule());
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
    }
}
