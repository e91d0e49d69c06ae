/*
 * Contract for a navigator that moves to a Route and can be started and stopped, each call taking
 * a coroutine Continuation and completing with Unit.
 */
package session;

import kotlin.coroutines.Continuation;

import com.allevan.lorroren.navigation.route.Route;

import kotlin.Unit;

public interface RouteNavigator {
    Object navigate(Route route, Continuation<? super Unit> continuation);

    Object start(Continuation<? super Unit> continuation);

    Object stop(Continuation<? super Unit> continuation);
}
