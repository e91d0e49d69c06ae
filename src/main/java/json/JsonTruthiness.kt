package json

import kotlinx.serialization.json.JsonElement

/** Whether a query result counts as true (see JsonElementUtils.isTruthy). */
fun JsonElement.isTruthy(): Boolean = JsonElementUtils.isTruthy(this)

/** The same test called as a function, as the local storage condition calls it. */
@JvmName("isTruthyOf")
fun isTruthy(element: JsonElement): Boolean = element.isTruthy()
