/*
 * Supplies the shared FirebaseAnalytics instance and creates it on first use. Double-checked
 * locking on h5.a_2.b lets concurrent callers end up with the one instance stored in h5.a_2.a.
 * FirebaseEventTracker wraps this function in its own lazy.
 */
package analytics.events;

import com.google.firebase.analytics.FirebaseAnalytics;

import b5.d_2;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirebaseAnalyticsInit extends Lambda implements Function0 {
  public static final FirebaseAnalyticsInit INSTANCE = new FirebaseAnalyticsInit();

  @Override
  public Object invoke() {
    if (h5.a_2.a == null) {
      synchronized (h5.a_2.b) {
        // Checked again inside the lock because another thread may have filled the field while
        // this one waited.
        if (h5.a_2.a == null) {
          d_2 app = d_2.b();
          app.a();
          h5.a_2.a = FirebaseAnalytics.getInstance(app.a);
        }
      }
    }
    FirebaseAnalytics analytics = h5.a_2.a;
    Objects.requireNonNull(analytics);
    return analytics;
  }

  public FirebaseAnalyticsInit() {
    super(0);
  }
}
