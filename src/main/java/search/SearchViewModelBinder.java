/*
 * Builds a SearchViewModel for a binding request: the first argument value must be a List and
 * becomes the view model's constructor argument. The resolver is only null-checked.
 */
package search;

import lorroren.search.SearchViewModel;

import java.util.List;

import binding.ArgumentsHolder;

import resolver.BindingResolver;

import kotlin.jvm.functions.Function2;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModelBinder extends Lambda implements Function2<BindingResolver, ArgumentsHolder, SearchViewModel> {
    public static final SearchViewModelBinder INSTANCE = new SearchViewModelBinder();

    public SearchViewModelBinder() {
        super(2);
    }

    @Override
    public final SearchViewModel invoke(BindingResolver $this$bindViewModel, ArgumentsHolder params) {
        Intrinsics.checkNotNullParameter($this$bindViewModel, "$this$bindViewModel");
        Intrinsics.checkNotNullParameter(params, "params");
        // An empty values array throws ArrayIndexOutOfBoundsException and a non-List first value
        // throws ClassCastException; any further values are ignored.
        return new SearchViewModel((List) params.values[0]);
    }
}
