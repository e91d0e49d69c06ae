package app.recipe.di

/** The colours of a top bar, under the name the toolbar views take them by. */
typealias ToolbarColors = TopBarColor
