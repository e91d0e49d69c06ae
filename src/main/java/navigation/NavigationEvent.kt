package navigation

/** A name of events.MetricsEvent: the events BundleUtils.trackEvent hands to the metrics plugin. */
interface NavigationEvent : events.MetricsEvent
