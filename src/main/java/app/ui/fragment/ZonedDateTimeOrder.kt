/*
 * Maps the web screens' hook names onto BaseFragment: statusBarColors reads statusBar and
 * createTopBar calls createPresenter, both null unless overridden, while item reads BaseFragment's
 * layoutData.
 */
package app.ui.fragment

import app.toolbar.menu.ToolbarController
import com.allevan.lorroren.color.DefaultColors

/**
 * A [BaseFragment] over an item of layout data (the web screens), under the names they override:
 * [statusBar] for the status bar it asks for, [createPresenter] for its top bar.
 */
abstract class ZonedDateTimeOrder<T : Any>(item: T?) : BaseFragment<T>(item) {
    /** The layout data the fragment shows. */
    val item: T get() = layoutData

    open val statusBar: DefaultColors.StatusBar? get() = null

    override val statusBarColors: DefaultColors.StatusBar? get() = statusBar

    open fun createPresenter(): ToolbarController? = null

    override fun createTopBar(): ToolbarController? = createPresenter()
}
