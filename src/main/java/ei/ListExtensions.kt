package ei

// Joins kotlin.collections' firstOrNull under the minified name a Kotlin caller reads it by: list.m0().
fun <T> List<T>.m0(): T? = firstOrNull()
