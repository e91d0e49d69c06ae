package app.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.CheckResult
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.m0_2
import androidx.viewbinding.ViewBinding
import app.recipe.di.ColorPalette
import app.toolbar.menu.ToolbarController
import app.util.ServiceLocator
import app.util.color
import app.util.logInfo
import com.allevan.lorroren.color.DefaultColors
import layoutdata.EncodedLayoutData

/**
 * Base for fragments: sets the background, status bar and layout direction, and logs creation.
 */
abstract class BaseFragment<L : Any>
constructor(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    /**
     * Builds the fragment over its layout data, which also goes into its arguments as JSON, so the
     * fragment that Android recreates (through the no-argument constructor) decodes the same.
     */
    constructor(layoutData: L?) : this(0) {
        if (layoutData != null) {
            givenLayoutData = layoutData
            arguments = Bundle().apply { putString("layoutData", (layoutData as EncodedLayoutData<*>).toJsonString()) }
        }
    }

    private var givenLayoutData: L? = null

    /** The layout data the fragment was built with, else the one its arguments hold. */
    @Suppress("UNCHECKED_CAST")
    val layoutData: L by lazy {
        givenLayoutData ?: decodeLayoutData(checkNotNull(arguments?.getString("layoutData")) { "${javaClass.name} has no layout data" }) as L
    }

    /** The layout data, as the fragments call for it. */
    fun layoutData(): L = layoutData

    /** Decodes the layout data from its JSON; each fragment with layout data overrides this or [parseLayoutData]. */
    open fun decodeLayoutData(encodedData: String): Any = decodeData(encodedData)

    open fun decodeData(encodedData: String): Any = parseLayoutData(encodedData)

    open fun parseLayoutData(encodedData: String): Any =
        throw IllegalStateException("${javaClass.name} decodes no layout data")

    /** The fragment's views when it builds them from a view binding rather than a layout id. */
    open val binding: ViewBinding? get() = null

    /** The status bar the fragment asks for; null for the palette's default. */
    open val statusBarColors: DefaultColors.StatusBar? get() = null

    /** The fragment's top bar or navigation controls, if it has any. */
    open fun createNavigationControls(): ToolbarController? = createTopBar()

    open fun createTopBar(): ToolbarController? = createToolbarController()

    /** The top bar or the floating navigation controls of the fragment's view, under the name most fragments give it. */
    open fun createToolbarController(): ToolbarController? = null

    private var lifecycleHelper: ToolbarController? = null

    /** The navigation controls of the fragment's view, once it is created. */
    val toolbarController: ToolbarController? get() = lifecycleHelper

    open fun getStatusBarOverride(): DefaultColors.StatusBar? = statusBarColor()

    open fun statusBarColor(): DefaultColors.StatusBar? = statusBarColors

    @CallSuper
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setBackgroundColor(ColorPalette.current().background.color.color)

        view.setOnTouchListener(TouchConsumer.listener)

        // Created for each view and dropped in onDestroyView, so it never outlives the view.
        lifecycleHelper = onCreateLifecycleHelper()
        lifecycleHelper?.configure()

        // A subclass override takes precedence over the palette's default.
        val statusBar: DefaultColors.StatusBar = getStatusBarOverride() ?: ColorPalette.current().defaultStatusBar

        val window = activity?.window
        // Without an attached activity there is no window, and the status bar is left untouched.
        if (window != null) {
            val style = if (m0_2.h()) statusBar.darkStyle else statusBar.lightStyle
            when (style) {
                DefaultColors.StatusBar.Style.DARK -> {
                    // Clears only the light-status-bar flag, so the icons draw light on the black
                    // bar. Other flags are kept.
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    window.statusBarColor = Color.BLACK
                }
                DefaultColors.StatusBar.Style.LIGHT -> {
                    // Sets the flag so the icons draw dark on the white bar.
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    window.statusBarColor = Color.WHITE
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs the class name and arguments, for example "MyFragment{null}" when there are no
        // arguments.
        ServiceLocator.current().logger.logInfo("Fragment created: ${describeFragment()}")
    }

    @CallSuper
    @CheckResult
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var rootView = super.onCreateView(inflater, container, savedInstanceState)

        // With the default contentLayoutId of 0, super inflates nothing, so the error layout is
        // used. This can still be null.
        if (rootView == null) {
            rootView = binding?.root ?: onCreateErrorLayout()?.root
        }

        // Direction follows the locator's locale, not the system's.
        rootView?.layoutDirection = TextUtils.getLayoutDirectionFromLocale(ServiceLocator.current().locale)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Released so that it holds no view references after the view is destroyed.
        lifecycleHelper = null
    }

    /** Override if you need a lifecycle helper */
    @MainThread
    open fun onCreateLifecycleHelper(): ToolbarController? = createNavigationControls()

    @MainThread
    open fun onCreateErrorLayout(): ViewBinding? = null

    companion object
}
