/*
 * h returns whatever ServiceLocator.current() returns at the time of the call, adding nothing.
 */
package c;

import app.util.ServiceLocator;

/** The container's global accessor under its shortened name: the resolver installed in ServiceLocator. */
public final class a_2 {
    private a_2() {}

    public static nh.c_2 h() {
        return ServiceLocator.current();
    }
}
