/*
 * Open, so a subclass can report another SDK level in place of Build.VERSION.SDK_INT.
 */
package device

import android.os.Build

/** The Android version the app runs on. */
open class AndroidVersionProvider {
    open fun sdkVersion(): Int = Build.VERSION.SDK_INT
}
