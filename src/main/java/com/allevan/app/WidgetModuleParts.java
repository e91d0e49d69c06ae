package com.allevan.app;

import adapter.WidgetResolverAdapter;

import androidx.lifecycle.h0_2;

import app.container.BindingType;
import app.di2.Assembly;
import app.fragment.DelegatingProvider;
import app.registry.Registrar;
import app.resolver.BindingResolver;
import app.util.ColorResolverKt;
import app.util.FeatureUtils;
import app.widgetcollection3.*;
import app.widgets.factory.ButtonWidgetFactory;
import app.widgets.factory.ButtonWidgetV2Factory;
import app.widgets.factory.FullWidthImageWidgetFactory;
import app.widgets.factory.ImageWidgetFactory;
import app.widgets.factory.ImageWithLabelWidgetFactory;
import app.widgets.factory.TextOnImageWidgetFactory;
import app.widgets.factory.TextWidgetProvider;
import app.widgets.factory.TitleSubtitleWidgetProvider;

import content2.ContentFileLoader;
import content2.ContentLoaderBase;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import pi.p;

import resolver.WidgetCollectionResolver;
import resolver.WidgetResolver;

/**
 * The bindings of app.widgetcollection3.WidgetModule that build, in its order: the collections'
 * holder, recipe and resolvers, the feature, and the widget types whose layouts build (text,
 * title/subtitle, buttons, image, full width image, image with label,
 * text on image). It stands in the start's list for WidgetModule until the
 * other widgets
 * build too; then WidgetModule takes its place.
 */
final class WidgetModuleParts implements Assembly {
    @Override
    public void register(Registrar registrar) {
        Unit unit = Unit.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), BindingType.SINGLETON, unit, SingletonBinder.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentLoaderBase.class), BindingType.PROVIDER, "recipe", new ContentLoaderBaseResolver(ContentLoaderBaseConstructor.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentFileLoader.class), BindingType.PROVIDER, "recipeOverride", new ContentFileLoaderResolver(ContentFileLoaderConstructor.INSTANCE));
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetResolver.class), BindingType.PROVIDER, unit, WidgetResolverBinder.INSTANCE);
        // The same resolver under the names the location detail's and the locations list's view models take it by.
        registrar.bind(Reflection.getOrCreateKotlinClass(widgets.WidgetResolver.class), BindingType.PROVIDER, unit, WidgetResolverBinder.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(resources.ResourceProvider.class), BindingType.PROVIDER, unit, WidgetResolverBinder.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetCollectionResolver.class), BindingType.PROVIDER, unit, WidgetCollectionResolverBinder.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(h0_2.class), BindingType.PROVIDER, WidgetResolverAdapter.class,
                new DelegatingProvider((p) new WidgetResolverAdapterResolver(WidgetResolverAdapterConstructor.INSTANCE)));
        FeatureUtils.provideFeature(registrar, WidgetCollectionFeature.FEATURE_KEY, new WidgetCollectionFeatureResolver(WidgetCollectionFeatureConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, ButtonWidgetFactory.KEY, new ButtonWidgetFactoryResolver(ButtonWidgetFactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, ButtonWidgetV2Factory.KEY, new ButtonWidgetV2FactoryResolver(ButtonWidgetV2FactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, FullWidthImageWidgetFactory.KEY, new FullWidthImageWidgetFactoryResolver(FullWidthImageWidgetFactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, ImageWidgetFactory.KEY, new ImageWidgetFactoryResolver(ImageWidgetFactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, TitleSubtitleWidgetProvider.key, new TitleSubtitleWidgetProviderResolver(TitleSubtitleWidgetProviderConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, TextWidgetProvider.key, new TextWidgetProviderResolver(TextWidgetProviderConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, ImageWithLabelWidgetFactory.KEY, new ImageWithLabelWidgetFactoryResolver(ImageWithLabelWidgetFactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, TextOnImageWidgetFactory.KEY, new TextOnImageWidgetFactoryResolver(TextOnImageWidgetFactoryConstructor.INSTANCE));
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
    }
}
