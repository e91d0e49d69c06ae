package json

import kotlinx.serialization.json.JsonElement

/** Whether a query result counts as true (see JsonElementUtils.isTruthy). */
fun JsonElement.isTruthy(): Boolean = JsonElementUtils.isTruthy(this)
