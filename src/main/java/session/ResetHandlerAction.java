/*
 * Clears the navigator's handlerJob reference when invoked, so the navigator sees no handler job;
 * this happens whatever the Throwable argument is, null or an error.
 */
package session;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import internal.Lambda;

public final class ResetHandlerAction extends Lambda implements Function1 {
    public final DefaultRouteNavigator owner;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object argument) {
        Throwable error = (Throwable) argument;
        this.owner.handlerJob = null;
        return Unit.INSTANCE;
    }

    public ResetHandlerAction(DefaultRouteNavigator navigator) {
        super(1);
        this.owner = navigator;
    }
}
