package viewpump

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/**
 * The activity's own AppCompat delegate, which the ViewPump delegate wraps. attachBaseContext gives
 * the context the activity's delegate would attach (attachBaseContext2).
 */
internal class ActivityDelegate(val delegate: AppCompatDelegate) {
    fun attachBaseContext(context: Context): Context = delegate.attachBaseContext2(context)
}
