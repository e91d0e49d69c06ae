/*
 * Holds four analytics event names, each wrapped in a Kotlin Lazy so its EventName is built on
 * first read and then reused. Each Lazy is fed a singleton no-argument function object whose
 * invoke returns a new EventName with a fixed string. The four factories share no state and differ
 * only in that string.
 */
package pelvalia.events;

import app.analytics.EventName;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsEvents {
   /**
    * LazyKt.lazy without a mode uses synchronized initialization, so concurrent first reads of any
    * of these fields still produce a single EventName per field.
    */
   public static final Lazy checkinSuccess = LazyKt.lazy(AnalyticsEvents.CheckinSuccessEventFactory.INSTANCE);
   public static final Lazy checkinFailure = LazyKt.lazy(AnalyticsEvents.CheckinFailureEventFactory.INSTANCE);
   public static final Lazy pelvaliaRegistration = LazyKt.lazy(AnalyticsEvents.PelvaliaRegistrationEventFactory.INSTANCE);
   public static final Lazy deeplink = LazyKt.lazy(AnalyticsEvents.DeeplinkEventFactory.INSTANCE);

   /**
    * Factory behind checkinFailure; its Lazy calls invoke when the value is first read.
    */
   public static final class CheckinFailureEventFactory extends Lambda implements Function0 {
      public static final AnalyticsEvents.CheckinFailureEventFactory INSTANCE = new AnalyticsEvents.CheckinFailureEventFactory();

      public CheckinFailureEventFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         // The slash-separated name groups this event under fan_scan, like the checkin success
         // event.
         return new EventName("fan_scan/checkin_failure");
      }
   }

   /**
    * Factory behind checkinSuccess, read the same way through its Lazy.
    */
   public static final class CheckinSuccessEventFactory extends Lambda implements Function0 {
      public static final AnalyticsEvents.CheckinSuccessEventFactory INSTANCE = new AnalyticsEvents.CheckinSuccessEventFactory();

      public CheckinSuccessEventFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         return new EventName("fan_scan/checkin_success");
      }
   }

   /**
    * Factory behind deeplink; its name has no group prefix.
    */
   public static final class DeeplinkEventFactory extends Lambda implements Function0 {
      public static final AnalyticsEvents.DeeplinkEventFactory INSTANCE = new AnalyticsEvents.DeeplinkEventFactory();

      public DeeplinkEventFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         return new EventName("deeplink");
      }
   }

   /**
    * Factory behind pelvaliaRegistration; invoking INSTANCE directly would bypass the Lazy and
    * build a separate EventName.
    */
   public static final class PelvaliaRegistrationEventFactory extends Lambda implements Function0 {
      public static final AnalyticsEvents.PelvaliaRegistrationEventFactory INSTANCE = new AnalyticsEvents.PelvaliaRegistrationEventFactory();

      public PelvaliaRegistrationEventFactory() {
         super(0);
      }

      @Override
      public Object invoke() {
         return new EventName("pelvalia_registration");
      }
   }
}
