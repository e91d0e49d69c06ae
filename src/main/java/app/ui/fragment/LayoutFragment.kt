/*
 * Chains the list screens' hook names onto BaseFragment's: statusBarColors reads statusBar,
 * statusBar defaults to statusBarStyle, and createToolbarController calls createToolbar.
 * Overriding any link in a chain changes what BaseFragment receives.
 */
package app.ui.fragment

import app.toolbar.menu.ToolbarController
import com.allevan.lorroren.color.DefaultColors

/**
 * A fragment laid out from its layout data (see [BaseFragment]), under the names the list screens
 * give its parts: the status bar they ask for, the toolbar they create and the one they add menu
 * items to.
 */
abstract class LayoutFragment<T : Any>(data: T?) : BaseFragment<T>(data) {

    open val statusBarStyle: DefaultColors.StatusBar? get() = null

    /** The status bar, under the name the locations list gives it. */
    open val statusBar: DefaultColors.StatusBar? get() = statusBarStyle

    override val statusBarColors: DefaultColors.StatusBar? get() = statusBar

    /**
     * Null unless a subclass overrides it, in which case createToolbarController also returns
     * null.
     */
    open fun createToolbar(): ToolbarController? = null

    override fun createToolbarController(): ToolbarController? = createToolbar()

    /** The toolbar of the fragment's view, once it is created. */
    val toolbar: ToolbarController? get() = toolbarController

    /** The layout data, under the name the locations list reads it by. */
    fun fragmentData(): T = layoutData
}
