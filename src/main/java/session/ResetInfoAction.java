package session;

import kotlin.Unit;

import functions.Function1;

import internal.Lambda;

public final class ResetInfoAction extends Lambda implements Function1 {
    public final DefaultRouteNavigator owner;

    @Override // functions.Function1
    public Object invoke(Object argument) {
        Throwable error = (Throwable) argument;
        this.owner.infoJob = null;
        return Unit.INSTANCE;
    }

    public ResetInfoAction(DefaultRouteNavigator navigator) {
        super(1);
        this.owner = navigator;
    }
}
