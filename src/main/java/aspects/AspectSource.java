/*
 * getAspect is the one method, so a lambda can implement it.
 */
package aspects;

import app.services.ServiceAspect;

/** Where a service aspect comes from: an analytics provider gives the aspect named after it. */
public interface AspectSource {
    ServiceAspect getAspect();
}
