/*
 * Collects search entries from a list of providers once, at construction, and exposes a query flow
 * along with the results that SearchRanking builds from it. Each provider is looked up in the
 * ServiceLocator by its key and asked to search with its encoded parameters. Entries from all
 * providers are joined in provider order. The query starts as an empty string, and searchEntries
 * is built from the query flow and this fixed entry list.
 */
package lorroren.search;

import androidx.lifecycle.ViewModel;

import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.ServiceLocator;

import com.allevan.lorroren.search.logic.SearchEntry;
import com.allevan.lorroren.search.logic.SearchProviderInfo;

import kotlin.collections.CollectionsKt;
import ei.EmptyList;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import lh.ArgumentsHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import search.parameterized.SearchProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends ViewModel {
	private static final Companion Companion = new Companion(null);
	public final List<SearchEntry> entries;
	public final MutableStateFlow<String> query;
	/** The entries that match the query, best first (SearchRanking). */
	public final Flow<List<SearchEntry.ViewData>> searchEntries;

	public SearchViewModel(List<SearchProviderInfo> providers) {
		super();
		Intrinsics.checkNotNullParameter(providers, "providers");
		ArrayList<SearchEntry> entries = new ArrayList<>();

		for (SearchProviderInfo provider : providers) {
			List providerEntries;
			try {
				providerEntries = ((SearchProvider)DependencyResolver.resolve(ServiceLocator.getInstance().find(Reflection.getOrCreateKotlinClass(SearchProvider.class), provider.key, new ArgumentsHolder(new Object[0])))).search(provider.encodedParams);
			} catch (Throwable e) {
				FeatureUtils.logDebug(ServiceLocator.getInstance().getLogFormatter(), "Error while resolving provider and entries", null, e, new Object[0], 2);
				providerEntries = EmptyList.INSTANCE;
			}
			// Appending keeps each provider's entries in the order that provider returned them.
			CollectionsKt.addAll(entries, providerEntries);
		}

		this.entries = entries;
		this.query = StateFlowKt.MutableStateFlow("");
		this.searchEntries = SearchRanking.searchEntries(this.query, entries);
	}


	public static final class Companion {
		public Companion(DefaultConstructorMarker constructorMarker) {
		}
	}
}
