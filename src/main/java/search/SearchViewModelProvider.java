/*
 * Supplies a SearchFeatureHandler to the registrar: each invoke checks that both arguments are
 * non-null, otherwise ignores them, and returns a new handler from SearchViewModelFactory.
 */
package search;

import binding.ArgumentsHolder;

import resolver.BindingResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModelProvider extends Lambda implements Function2<BindingResolver, ArgumentsHolder, SearchFeatureHandler> {

    // The factory is fixed; invoke always goes through SearchViewModelFactory.INSTANCE.
    public SearchViewModelProvider(Function0 factory) {
        super(2);
    }

    @Override
    public final SearchFeatureHandler invoke(BindingResolver $this$null, ArgumentsHolder it) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        return (SearchFeatureHandler) SearchViewModelFactory.INSTANCE.invoke();
    }
}
