/*
 * Registers the search feature with the dependency registrar. The feature handler is provided
 * under SearchFeatureHandler.KEY through SearchViewModelProvider, and SearchViewModel is bound as
 * a ViewModel provider whose instances SearchViewModelBinder builds from each request's arguments.
 * checkResolver only checks that its argument is non-null.
 */
package search;

import androidx.lifecycle.ViewModel;

import app.container.BindingType;
import app.di2.Assembly;
import app.fragment.DelegatingProvider;
import app.util.FeatureUtils;

import lorroren.search.SearchViewModel;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFeatureModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver bindingResolver) {
        Intrinsics.checkNotNullParameter(bindingResolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        SearchViewModelFactory searchViewModelFactory = SearchViewModelFactory.INSTANCE;
        SearchViewModelProvider searchViewModelProvider = new SearchViewModelProvider(searchViewModelFactory);
        // Lookups by this key reach SearchViewModelProvider, which returns a new handler on every
        // call.
        FeatureUtils.provideFeature(registrar, SearchFeatureHandler.KEY, searchViewModelProvider);
        SearchViewModelBinder searchViewModelBinder = SearchViewModelBinder.INSTANCE;
        DelegatingProvider delegatingProvider = new DelegatingProvider((Function2) searchViewModelBinder);
        // The binding is keyed by the ViewModel type with SearchViewModel.class as the concrete
        // class; DelegatingProvider leaves construction to SearchViewModelBinder.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, SearchViewModel.class, delegatingProvider);
    }
}
