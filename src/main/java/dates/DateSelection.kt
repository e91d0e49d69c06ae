package dates

/** The date pickers' parts (dateselection), under the package the one-day and scrolling pickers import them from. */
typealias DateChangeListener = dateselection.DateChangeListener
typealias DateItem = dateselection.DateItem
typealias DateSelectionView = dateselection.DateSelectionView
