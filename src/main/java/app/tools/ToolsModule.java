package app.tools;

import android.content.Context;

import app.container.BindingType;
import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkResolver;
import app.di2.Assembly;
import app.registry.ArgumentsHolder;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import localization.Localizer;

import lorroren.links.LinksFileRecipe;
import lorroren.links.LinksRecipe;

import vc.LinksStore;

/**
 * Binds the links the app opens: the links configuration's holder, the links recipe that fills it
 * (and its asset override), and the deep link resolver that reads it.
 */
public final class ToolsModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // One holder, so the recipes write the configuration the resolver reads.
        registrar.bind(Reflection.getOrCreateKotlinClass(LinksStore.class), BindingType.SINGLETON, Unit.INSTANCE, new LinksStoreFactory());
        registrar.bind(Reflection.getOrCreateKotlinClass(LinksRecipe.class), BindingType.PROVIDER, "recipe", new LinksRecipeFactory());
        registrar.bind(Reflection.getOrCreateKotlinClass(LinksFileRecipe.class), BindingType.PROVIDER, "recipeOverride", new LinksFileRecipeFactory());
        registrar.bind(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), BindingType.SINGLETON, Unit.INSTANCE, new DeepLinkResolverFactory());
    }

    static <T> T resolve(BindingResolver resolver, Class<T> type) {
        return DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(type), Unit.INSTANCE, new ArgumentsHolder(new Object[0])));
    }

    static final class LinksStoreFactory extends Lambda implements Function2 {
        LinksStoreFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object resolver, Object args) {
            return new LinksStore();
        }
    }

    static final class LinksRecipeFactory extends Lambda implements Function2 {
        LinksRecipeFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object resolver, Object args) {
            return new LinksRecipe(resolve((BindingResolver) resolver, LinksStore.class));
        }
    }

    static final class LinksFileRecipeFactory extends Lambda implements Function2 {
        LinksFileRecipeFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object resolver, Object args) {
            BindingResolver bindingResolver = (BindingResolver) resolver;
            return new LinksFileRecipe(resolve(bindingResolver, Context.class), resolve(bindingResolver, LinksStore.class));
        }
    }

    static final class DeepLinkResolverFactory extends Lambda implements Function2 {
        DeepLinkResolverFactory() {
            super(2);
        }

        @Override
        public Object invoke(Object resolver, Object args) {
            BindingResolver bindingResolver = (BindingResolver) resolver;
            return new DeepLinkHandler(resolve(bindingResolver, LinksStore.class), resolve(bindingResolver, Localizer.class),
                    resolve(bindingResolver, Json.class), resolve(bindingResolver, Context.class));
        }
    }
}
