/*
 * Registers the widget collection's bindings with a Registrar: a SINGLETON configuration holder,
 * two content loaders, widget and resource resolvers, a ViewModel provider, the feature and eleven
 * widget factories. Each binding pairs a Kotlin class or key with a two-argument function from
 * this package. Those functions resolve their own dependencies from the receiver when they run,
 * and several of them look up the holder or WidgetResolver bound here. checkResolver performs no
 * checks.
 */
package app.widgetcollection3;

import adapter.WidgetResolverAdapter;

import androidx.lifecycle.ViewModel;

import app.di2.Assembly;

import app.resolver.BindingResolver;

import app.container.BindingType;

import content2.ContentFileLoader;
import content2.ContentLoaderBase;

import kotlin.Unit;

import app.widgets.factory.ButtonWidgetFactory;
import app.widgets.factory.ButtonWidgetV2Factory;
import app.widgets.factory.CardAdWidgetFactory;
import app.widgets.factory.FullWidthImageWidgetFactory;
import app.widgets.factory.ImageCollectionWidgetFactory;
import app.widgets.factory.ImageWidgetFactory;
import app.widgets.factory.ImageWithLabelWidgetFactory;
import app.widgets.factory.JaltaViaWidgetFactory;
import app.widgets.factory.TextOnImageWidgetFactory;
import app.widgets.factory.TextWidgetProvider;
import app.widgets.factory.TitleSubtitleWidgetProvider;

import kotlin.jvm.functions.Function2;

import app.fragment.DelegatingProvider;

import kotlin.jvm.internal.Reflection;

import app.registry.Registrar;

import resolver.WidgetCollectionResolver;
import resolver.WidgetResolver;

import app.util.ColorResolverKt;
import app.util.FeatureUtils;

public final class WidgetModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
        kotlin.Unit unit = Unit.INSTANCE;
        // The Unit qualifier here is the one ContentLoaderBaseResolver, ContentFileLoaderResolver
        // and WidgetCollectionResolverBinder pass when they look the holder up, so changing it
        // means changing those lookups too.
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), BindingType.SINGLETON, unit, SingletonBinder.INSTANCE);
        ContentLoaderBaseResolver contentLoaderBaseResolver = new ContentLoaderBaseResolver(ContentLoaderBaseConstructor.INSTANCE);
        // The loaders are bound under the string qualifiers "recipe" and "recipeOverride" instead
        // of Unit; both read the holder bound above when they are created.
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentLoaderBase.class), BindingType.PROVIDER, "recipe", contentLoaderBaseResolver);
        ContentFileLoaderResolver contentFileLoaderResolver = new ContentFileLoaderResolver(ContentFileLoaderConstructor.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(ContentFileLoader.class), BindingType.PROVIDER, "recipeOverride", contentFileLoaderResolver);
        // WidgetResolverBinder.INSTANCE serves this and the next two bindings, each returning a
        // new ResourceProviderImpl; WidgetResolverAdapterResolver looks up this Unit-qualified
        // resolver.WidgetResolver binding.
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetResolver.class), BindingType.PROVIDER, unit, WidgetResolverBinder.INSTANCE);
        // The same resolver under the names the location detail's and the locations list's view models take it by.
        registrar.bind(Reflection.getOrCreateKotlinClass(widgets.WidgetResolver.class), BindingType.PROVIDER, unit, WidgetResolverBinder.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(resources.ResourceProvider.class), BindingType.PROVIDER, unit, WidgetResolverBinder.INSTANCE);
        // WidgetCollectionResolver is built from the holder bound above, and
        // WidgetCollectionFeatureResolver resolves it in turn.
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetCollectionResolver.class), BindingType.PROVIDER, unit, WidgetCollectionResolverBinder.INSTANCE);
        // The adapter resolver is wrapped in a DelegatingProvider before binding; when it runs it
        // resolves WidgetResolver and builds a WidgetResolverAdapter from it.
        DelegatingProvider delegateProvider = new DelegatingProvider((Function2) new WidgetResolverAdapterResolver(WidgetResolverAdapterConstructor.INSTANCE));
        // ViewModel is bound with WidgetResolverAdapter.class as its qualifier, so a lookup of ViewModel
        // needs that class to reach this provider.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, WidgetResolverAdapter.class, delegateProvider);
        // The feature is registered through FeatureUtils under WidgetCollectionFeature.FEATURE_KEY
        // rather than bound by class.
        FeatureUtils.provideFeature(registrar, WidgetCollectionFeature.FEATURE_KEY, new WidgetCollectionFeatureResolver(WidgetCollectionFeatureConstructor.INSTANCE));
        // Each widget factory goes in under its own key through ColorResolverKt.registerWidget;
        // only the ButtonWidgetV2 and CardAd resolvers look up dependencies (LinkResolver and
        // ImageService), and the rest create their factory with no arguments.
        ColorResolverKt.registerWidget(registrar, ButtonWidgetFactory.KEY, new ButtonWidgetFactoryResolver(ButtonWidgetFactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, ButtonWidgetV2Factory.KEY, new ButtonWidgetV2FactoryResolver(ButtonWidgetV2FactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, FullWidthImageWidgetFactory.KEY, new FullWidthImageWidgetFactoryResolver(FullWidthImageWidgetFactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, ImageWidgetFactory.KEY, new ImageWidgetFactoryResolver(ImageWidgetFactoryConstructor.INSTANCE));
        // TitleSubtitleWidgetProvider and TextWidgetProvider expose a lower-case key field, not
        // KEY.
        ColorResolverKt.registerWidget(registrar, TitleSubtitleWidgetProvider.key, new TitleSubtitleWidgetProviderResolver(TitleSubtitleWidgetProviderConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, JaltaViaWidgetFactory.KEY, new JaltaViaWidgetFactoryResolver(JaltaViaWidgetFactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, TextWidgetProvider.key, new TextWidgetProviderResolver(TextWidgetProviderConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, CardAdWidgetFactory.KEY, new CardAdWidgetFactoryResolver(CardAdWidgetFactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, ImageCollectionWidgetFactory.KEY, new ImageCollectionWidgetFactoryResolver(ImageCollectionWidgetFactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, ImageWithLabelWidgetFactory.KEY, new ImageWithLabelWidgetFactoryResolver(ImageWithLabelWidgetFactoryConstructor.INSTANCE));
        ColorResolverKt.registerWidget(registrar, TextOnImageWidgetFactory.KEY, new TextOnImageWidgetFactoryResolver(TextOnImageWidgetFactoryConstructor.INSTANCE));
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
        // This module has nothing to verify.
    }
}
