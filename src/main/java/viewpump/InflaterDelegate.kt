package viewpump

import androidx.appcompat.app.AppCompatDelegateWrapper

/**
 * An AppCompat delegate that hands every call on to the activity's delegate, except that installing
 * the view factory installs ViewPump's own (installViewPumpFactory).
 */
internal abstract class InflaterDelegate(activityDelegate: ActivityDelegate) :
    AppCompatDelegateWrapper(activityDelegate.delegate), InflaterFactory {

    abstract fun installViewPumpFactory()

    override fun installViewFactory() = installViewPumpFactory()
}
