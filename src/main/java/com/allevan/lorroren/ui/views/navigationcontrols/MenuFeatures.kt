package com.allevan.lorroren.ui.views.navigationcontrols

import feature.MenuFeature

/** The id of the menu item the feature handles. */
internal val MenuFeature.id: Int get() = t
