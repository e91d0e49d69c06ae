/*
 * Logs events to Firebase Analytics. The constructor gives shared EventParameters their Firebase
 * names under the Firebase Provider. track resolves event and parameter names through that
 * Provider, sanitizes them, adds group_id and logs a Bundle. The enabled flag starts false, so
 * nothing is logged until enable, or TrackingAspect.setActive(true), is called. setEnabled also
 * switches collection in Firebase itself.
 */
package analytics.events;

import android.os.Bundle;

import app.analytics.EventName;
import app.analytics.EventParameter;
import app.analytics.EventParameterKt;
import app.analytics.screen.ScreenAnalyticsKeys;
import app.content.manager.AppConfigProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.allevan.core.content.manager.Content;

import fl.o_2;
import kotlin.text.StringsKt;


import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class FirebaseEventTracker implements EventTracker {
  public static final Companion Companion = new Companion(null);
  public boolean enabled;
  public final AppConfigProvider contentRepository;
  public final Lazy firebase;
  public final Provider provider;

  public FirebaseEventTracker(AppConfigProvider contentRepository) {
    this.contentRepository = contentRepository;
    // The FirebaseAnalytics instance is only built on the first setEnabled call or the first track
    // call made while enabled.
    firebase = LazyKt.lazy(FirebaseAnalyticsInit.INSTANCE);
    provider = (Provider) Aspects.firebaseProvider.getValue();
    EventParameter.Companion parameters = EventParameter.Companion;
    // Register the Firebase names of the shared event parameters.
    ((EventParameter) ScreenAnalyticsKeys.screenClass.getValue()).setName(provider, "screen_class");
    ScreenAnalyticsKeys.getScreenName(parameters).setName(provider, "screen_name");
    EventParameterKt.getItemId(parameters).setName(provider, "item_id");
    EventParameterKt.getItemName(parameters).setName(provider, "item_name");
    EventParameterKt.getItemCategory(parameters).setName(provider, "item_category");
  }

  @Override
  public void track(EventName event, Map<EventParameter, String> parameters) {
    if (!enabled) {
      return;
    }
    // An event with no name registered for the Firebase Provider gets null here and is dropped
    // without logging.
    String name = event.nameFor(this.provider);
    if (name != null) {
      String eventName = sanitizeName(name);
      Bundle bundle = new Bundle();
      // group_id is put first, so a parameter whose sanitized name is also group_id replaces it,
      // because Bundle keeps one value per key.
      Content content = contentRepository.getContent();
      if (content != null) {
        String groupId = content.groupId;
        if (groupId != null) {
          bundle.putString("group_id", groupId);
        }
      }
      for (Map.Entry<EventParameter, String> entry : parameters.entrySet()) {
        // Entries for which o_2.F(value) is true are skipped, and every kept value is cut to its
        // first 100 characters.
        if (!o_2.F(entry.getValue())) {
          String key = entry.getKey().nameFor(this.provider);
          bundle.putString(key != null ? sanitizeName(key) : null, StringsKt.take(entry.getValue(), 100));
        }
      }
      ((FirebaseAnalytics) firebase.getValue()).logEvent(eventName, bundle);
    }
  }

  // Shortens to 40 characters and replaces everything but letters, digits and underscores.
  public final String sanitizeName(String name) {
    String shortened = StringsKt.take(name, 40);
    Pattern pattern = Pattern.compile("[^a-zA-Z0-9_]");
    // Truncation comes first and each replaced character becomes exactly one underscore, so the
    // result never exceeds 40 characters; e.g. "screen view-2" becomes "screen_view_2".
    String sanitized = pattern.matcher(shortened).replaceAll("_");
    return sanitized;
  }

  /**
   * Sets the flag that track checks and passes the same value to Firebase collection, which forces
   * creation of the Firebase instance.
   */
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    ((FirebaseAnalytics) firebase.getValue()).setAnalyticsCollectionEnabled(enabled);
  }

  @Override
  public void enable() {
    setEnabled(true);
  }

  @Override
  public void disable() {
    setEnabled(false);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
