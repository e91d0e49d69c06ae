/*
 * Registers a tracker under ServiceAspect.TRACKING and turns setActive(true) into enable and
 * setActive(false) into disable.
 */
package analytics.events;

import app.services.ServiceAspect;
import app.services.ServiceRegistration;

public final class TrackingAspect implements ServiceRegistration {
  public final ServiceAspect aspect;
  public final TrackingToggle tracker;

  /**
   * Only a FirebaseEventTracker is accepted here, but it is stored through its TrackingToggle
   * interface.
   */
  public TrackingAspect(FirebaseEventTracker tracker) {
    aspect = ServiceAspect.TRACKING;
    this.tracker = tracker;
  }

  @Override
  public ServiceAspect getAspect() {
    return aspect;
  }

  @Override
  public void setActive(boolean active) {
    if (active) {
      tracker.enable();
    } else {
      tracker.disable();
    }
  }
}
