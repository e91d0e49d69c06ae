/*
 * Abstract base activity that wires its lifecycle to services taken from ServiceLocator, lays a
 * loading view over the subclass content, routes back presses and turns launch intents into a
 * pending route on MainViewModel. The route navigator is started in onResume and stopped in
 * onPause, each launched on the "singleThreadScope" coroutine scope without waiting. Back presses
 * go first to the root dispatcher if it has enabled callbacks, then to the innermost feature host
 * that has a back stack, and otherwise to the default handling. In handleIntent, an "onTap" route
 * in the extras takes precedence over the intent's deep-link data.
 */
package app.main

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.deeplink.DeepLinkResolver
import app.features.FeatureLayoutHost
import app.notification.ContentRepository
import app.panels.PermissionGateway
import app.parameters.ArgumentsHolder
import app.remotestate.RemoteStateListener
import app.rootview.RootViewFragmentProvider
import app.rootview.RootViewState
import app.ui.bindings.GuidedImageBinding
import app.util.ServiceLocator
import app.util.logError
import app.util.logWarn
import app.util.requireResolved
import com.allevan.lorroren.navigation.route.Route
import com.allevan.starwarscelebration.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import metrics.aggregate.MetricsPlugin
import session.RouteNavigator

abstract class KibaMainActivity : BaseActivity() {

  abstract val layoutId: Int

  /**
   * Children are checked in a fixed order, and missingId is moved on before each lookup, so the
   * exception names the first absent child; with branded_icon present but left_guideline absent,
   * the message names left_guideline.
   */
  val binding: GuidedImageBinding by lazy {
    val view = layoutInflater.inflate(R.layout.loading_view, null, false)
    // Tracks the view that was being looked up when a required child is missing
    var missingId = R.id.branded_icon
    val brandedIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.branded_icon)
    if (brandedIcon != null) {
      missingId = R.id.left_guideline
      val leftGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.left_guideline)
      if (leftGuideline != null) {
        missingId = R.id.progress_bar
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
        if (progressBar != null) {
          missingId = R.id.right_guideline
          val rightGuideline = ViewBindings.findChildViewById<Guideline>(view, R.id.right_guideline)
          if (rightGuideline != null) {
            // The cast requires the inflated root to be a ConstraintLayout; any other root throws
            // ClassCastException here.
            return@lazy GuidedImageBinding(
              view as ConstraintLayout,
              brandedIcon,
              leftGuideline,
              progressBar,
              rightGuideline
            )
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  // The container is captured when the activity is constructed, the instance is resolved on first use
  val router: RouteNavigator by ServiceLocator.current().let { container ->
    lazy {
      requireResolved(container.get<RouteNavigator>(RouteNavigator::class, Unit, ArgumentsHolder(arrayOf())))
    }
  }

  internal val settings: RootViewFragmentProvider by ServiceLocator.current().let { container ->
    lazy {
      requireResolved(container.get<RootViewFragmentProvider>(RootViewFragmentProvider::class, Unit, ArgumentsHolder(arrayOf())))
    }
  }

  val viewModel: MainViewModel by viewModels()

  /**
   * Unlike router, the container is looked up when the property is first read, not when the
   * activity is constructed.
   */
  private val appStateStore: RemoteStateListener by lazy {
    requireResolved(ServiceLocator.current().get<RemoteStateListener>(RemoteStateListener::class, Unit, ArgumentsHolder(arrayOf())))
  }

  private val permissionStore: PermissionGateway by lazy {
    requireResolved(ServiceLocator.current().get<PermissionGateway>(PermissionGateway::class, Unit, ArgumentsHolder(arrayOf())))
  }

  private val metricsPlugin: MetricsPlugin by ServiceLocator.current().let { container ->
    lazy {
      requireResolved(container.get<MetricsPlugin>(MetricsPlugin::class, Unit, ArgumentsHolder(arrayOf())))
    }
  }

  private val deepLinkResolver: DeepLinkResolver by ServiceLocator.current().let { container ->
    lazy {
      requireResolved(container.get<DeepLinkResolver>(DeepLinkResolver::class, Unit, ArgumentsHolder(arrayOf())))
    }
  }

  /**
   * Assigned at the end of onCreate; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var analyticsService: ContentRepository

  /**
   * Returns the navigation controllers found through the fragment hierarchy.
   * The returned objects are ordered from most to least nested.
   */
  fun findNavigationControllers(
    fm: FragmentManager
  ): ArrayList<FeatureLayoutHost<*>> {
    return try {
      // last throws NoSuchElementException when no fragment is a FeatureLayoutHost, and the catch
      // below turns that into an empty list, ending the recursion.
      val navController = fm.fragments.last {
        it is FeatureLayoutHost<*>
      } as FeatureLayoutHost<*>
      // Nested hosts are collected before this one is appended; if host A's rootFragmentManager
      // holds host B, the result is [B, A].
      findNavigationControllers(navController.rootFragmentManager).apply { add(navController) }
    } catch (ex: NoSuchElementException) {
      arrayListOf()
    }
  }

  override fun onBackPressed() {
    val dispatcher = RootViewState.backPressedDispatcher

    // A missing dispatcher counts as false.
    val dispatchedToRoot = dispatcher?.hasEnabledCallbacks() == true

    if (dispatchedToRoot) {
      RootViewState.backPressedDispatcher?.onBackPressed()

    } else {
      // Only the first, most nested host with a non-empty back stack is popped; if none has
      // entries, the default back handling runs.
      findNavigationControllers(supportFragmentManager)
        .firstOrNull {
          it.rootFragmentManager.backStackEntryCount > 0
        }?.apply {
          rootFragmentManager.popBackStackImmediate()
        } ?: run {
        super.onBackPressed()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val isRestore = savedInstanceState != null

    // Registered before super.onCreate, so fragment attaches made during it reach the listener,
    // which is told whether state was restored.
    supportFragmentManager.addFragmentOnAttachListener(
      FragmentAttachListener(this, isRestore)
    )

    super.onCreate(savedInstanceState)

    lifecycleScope.launchWhenResumed(RootLayoutSubscriber(this))

    lifecycle.addObserver(appStateStore)
    lifecycle.addObserver(permissionStore)

    analyticsService = requireResolved(ServiceLocator.current().get<ContentRepository>(ContentRepository::class, Unit, ArgumentsHolder(arrayOf())))
  }

  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)

    // Added after the subclass content, so it covers the full window.
    addContentView(binding.root, ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    ))

    binding.run {
      image.visibility = View.GONE
    }
  }

  override fun onResume() {
    super.onResume()

    // The launch returns at once, so onResume does not wait for router.start.
    requireResolved(
      ServiceLocator.current()
        .get<CoroutineScope>(CoroutineScope::class, "singleThreadScope", ArgumentsHolder(arrayOf()))
    ).launch {
      router.start()
    }

    // A null permission array becomes an empty list, and a lookup failure is logged and also
    // yields an empty list, so requestPermissions runs in both cases.
    val permissions = try {
      packageManager
        .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        .requestedPermissions.orEmpty()
        .toList()
    } catch (ex: PackageManager.NameNotFoundException) {
      ServiceLocator.current().logger.logError(
        tag = "Error getting manifest permissions",
        ex = ex
      )
      listOf<String>()
    }

    permissionStore.requestPermissions(permissions)
  }

  override fun onStart() {
    super.onStart()

    metricsPlugin.initialize(this)
  }

  override fun onStop() {
    // Called before super.onStop.
    metricsPlugin.start(this)

    super.onStop()
  }

  fun handleIntent(intent: Intent) {
    intent.extras?.run {
      // Any failure to resolve Json or to decode "onTap" is logged as a warning and yields null,
      // letting the deep-link path below run.
      val tapRoute = try {
        requireResolved(
          ServiceLocator.current()
            .get<Json>(Json::class, Unit, ArgumentsHolder(arrayOf()))
        ).decodeFromString<Route>(getString("onTap") ?: "")
      } catch (throwable: Throwable) {
        ServiceLocator.current().logger.logWarn(
          tag = "Couldn't resolve route",
          ex = throwable
        )
        null
      }
      if (tapRoute != null) {
        viewModel.pendingRoute.value = tapRoute
        // Returning here skips the intent data even when it is present.
        return
      }
    }

    intent.data?.run {
      val uri = this.toString()
      // When the resolver returns null, the error is logged and pendingRoute keeps its current
      // value.
      deepLinkResolver.resolveRoute(uri)?.apply {
        viewModel.pendingRoute.value = this
      } ?: run {
        ServiceLocator.current().logger.logError("Unable to redirect to deeplink $uri")
      }
    }
  }

  override fun onPause() {
    super.onPause()

    // Launched on the same named scope as router.start; onPause does not wait for it.
    requireResolved(
      ServiceLocator.current()
        .get<CoroutineScope>(CoroutineScope::class, "singleThreadScope", ArgumentsHolder(arrayOf()))
    ).launch {
      router.stop()
    }
  }

  companion object
}
