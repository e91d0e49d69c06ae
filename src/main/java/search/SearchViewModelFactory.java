/*
 * Wraps SearchFeatureHandler's no-argument constructor as a Function0; each invoke returns a new
 * handler, and SearchViewModelProvider calls the shared INSTANCE.
 */
package search;

import kotlin.jvm.functions.Function0;

import internal.FunctionReferenceImpl;

public final class SearchViewModelFactory extends FunctionReferenceImpl implements Function0<SearchFeatureHandler> {
    public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

    public SearchViewModelFactory() {
        // The reference metadata names the no-argument constructor of SearchFeatureHandler.
        super(0, SearchFeatureHandler.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final SearchFeatureHandler invoke() {
        return new SearchFeatureHandler();
    }
}
