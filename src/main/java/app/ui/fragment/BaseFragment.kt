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
import androidx.fragment.app.m_2
import androidx.fragment.app.m0_2
import androidx.viewbinding.ViewBinding
import app.recipe.di.ColorPalette
import app.toolbar.menu.ToolbarController
import app.util.ServiceLocator
import app.util.color
import app.util.logInfo
import com.allevan.lorroren.color.DefaultColors
import kotlinx.serialization.json.Json

/**
 * Base for fragments: sets the background, status bar and layout direction, and logs creation.
 * A feature's fragment is made with its layout data [T], which travels in the arguments as JSON and
 * is read back through [parseLayoutData]; its view is its [binding]'s root.
 */
abstract class BaseFragment<T : layoutdata.EncodedLayoutData<T>>
constructor(@LayoutRes contentLayoutId: Int = 0) : m_2(contentLayoutId) {

    constructor(data: T?) : this() {
        if (data != null) {
            arguments = Bundle().apply { putString(LAYOUT_DATA, ServiceLocator.get<Json>().encodeToString(data.serializer(), data)) }
        }
    }

    /** The layout data the fragment was made with. */
    val layoutData: T by lazy { parseLayoutData(requireNotNull(requireArguments().getString(LAYOUT_DATA))) }

    /** Decodes the layout data from the JSON the arguments hold. */
    abstract fun parseLayoutData(encodedData: String): T

    /** The fragment's views, when it has a binding rather than a layout id. */
    open val binding: ViewBinding? get() = null

    /** The top bar's controller, configured once the view is created. */
    open fun createTopBar(): ToolbarController? = null

    private var lifecycleHelper: ToolbarController? = null

    open fun getStatusBarOverride(): DefaultColors.StatusBar? = null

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
    open fun onCreateLifecycleHelper(): ToolbarController? = createTopBar()

    @MainThread
    open fun onCreateErrorLayout(): ViewBinding? = null

    companion object {
        private const val LAYOUT_DATA = "layoutData"
    }
}
