/*
 * A switch with two calls; TrackingAspect.setActive picks one of them based on its boolean
 * argument.
 */
package analytics.events;

public interface TrackingToggle {
  void enable();

  void disable();
}
