package app.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.route.Route
import app.util.ServiceLocator

/** A name of navigation.Navigator; NavigatorImpl implements it, and FeatureModule binds it. */
interface Navigator : navigation.Navigator {
    /** A dialog with a confirm and a cancel button; the confirm button calls [confirmAction]. */
    fun showDialog(title: String?, message: String, confirmActionText: String?, confirmAction: () -> Any?, cancelActionText: String?) =
        showDialog(title, message, confirmActionText, cancelActionText, { confirmAction() }, null, null, true)

    /** Opens the feature from [origin] as the route that [transition] makes of it (the theme's navigation transition). */
    fun navigate(origin: Fragment, feature: FeatureInfo, transition: (FeatureInfo) -> Route) = navigate(transition(feature), origin)

    companion object {
        /**
         * Shows an alert over the root's activity through the bound navigator ([activity] is the
         * caller's); the defaults' [mask] and [marker] are not read.
         */
        @JvmName("showAlert\$default")
        fun showAlertDefault(
            activity: Activity,
            title: String?,
            message: String,
            positiveAction: String?,
            negativeAction: String?,
            positiveCallback: (() -> Unit)?,
            negativeCallback: (() -> Unit)?,
            state: Any?,
            isCancellable: Boolean,
            mask: Int,
            marker: Any?,
        ) = ServiceLocator.get<Navigator>()
            .showDialog(title, message, positiveAction, negativeAction, positiveCallback, negativeCallback, state, isCancellable)
    }
}
