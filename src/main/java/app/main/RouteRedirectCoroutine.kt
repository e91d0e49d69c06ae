/*
 * Launches navigation to the route on the singleThreadScope coroutine scope, then, without waiting
 * for it, clears the view model's pending route and empties the activity intent's extras, action
 * and data.
 */
package app.main

import android.os.Bundle
import app.parameters.ArgumentsHolder
import app.util.ServiceLocator
import app.util.requireResolved
import com.allevan.lorroren.navigation.route.Route
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun redirectToRoute(route: Route, activity: KibaMainActivity) {
  requireResolved(
    ServiceLocator.current()
      .get<CoroutineScope>(CoroutineScope::class, "singleThreadScope", ArgumentsHolder(arrayOf()))
  ).launch {
    activity.router.navigate(route)
  }
  activity.viewModel.pendingRoute.value = null
  activity.intent.replaceExtras(Bundle())
  activity.intent.action = ""
  activity.intent.data = null
}
