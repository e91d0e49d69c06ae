/*
 * View model that keeps the attendee service and, once at construction, builds a cookie string
 * from the project storage's mobile entry.
 */
package pelvalia.survey;

import androidx.activity.StringBuilderTails;
import androidx.activity.StringBuilders;
import androidx.lifecycle.ViewModel;

import app.localstorage.LocalStorageUrlSubstitutor;
import app.pelvalia.AttendeeService;
import app.util.Storages;

public final class AttendeeSession extends ViewModel {
   public final AttendeeService attendeeService;
   public final String cookie;

   /**
    * Storage is read here, eagerly, so the cookie stays fixed for the view model's life; for
    * example a stored value abc yields mobile=abc; path=/; Secure;.
    */
   public AttendeeSession(LocalStorageUrlSubstitutor localStorage, AttendeeService attendeeService) {
      this.attendeeService = attendeeService;
      // Cookie carrying the stored mobile value.
      this.cookie = StringBuilderTails.concat(StringBuilders.of("mobile="), (String)Storages.require(localStorage.projectStorage).mobileEntry().getValue(), "; path=/; Secure;");
   }
}
