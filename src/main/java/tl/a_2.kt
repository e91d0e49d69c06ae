package tl

/** Joins kotlinx.serialization.json.Json (for the Kotlin callers; the Java callers import Json). */
typealias a_2 = kotlinx.serialization.json.Json
