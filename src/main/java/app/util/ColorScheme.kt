package app.util

/** The colours in effect (the content's theme over the default colours), which resolveColor reads. */
fun currentColorScheme(): ServiceLocator = ServiceLocator
