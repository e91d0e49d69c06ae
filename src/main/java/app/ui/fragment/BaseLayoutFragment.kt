package app.ui.fragment

/**
 * A fragment laid out from its layout data: the data it is built with, or the JSON its arguments
 * hold when Android recreates it (the fragment decodes that in decodeLayoutData).
 */
abstract class BaseLayoutFragment<L : Any>(layoutData: L?) : BaseFragment<L>(layoutData)
