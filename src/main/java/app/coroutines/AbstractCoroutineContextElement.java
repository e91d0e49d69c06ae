/*
 * Gives a context element that stores its key and forwards plus, minusKey, get and fold to the
 * single-element defaults in CoroutineContext.Element.DefaultImpls, so a subclass only supplies
 * its key. get returns this element only when the requested key equals the stored one, and
 * minusKey then returns the empty context instead of this element.
 */
package app.coroutines;

import kotlin.jvm.functions.Function2;

/**
 * Base [CoroutineContext.Element] that keeps its key and uses the default element implementations.
 */
public abstract class AbstractCoroutineContextElement implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public AbstractCoroutineContextElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        // Adding the empty context returns this element unchanged; any other context is folded
        // onto this element with CombineContextsFn.
        return DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return DefaultImpls.minusKey(this, key);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return DefaultImpls.get(this, key);
    }

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) DefaultImpls.fold(this, r, operation);
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return this.key;
    }

}
