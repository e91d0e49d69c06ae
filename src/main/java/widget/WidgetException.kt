package widget

import kotlinx.serialization.json.JsonElement

/** Why a widget of a collection can't be shown: its parameters are missing, don't decode, or decode to nothing usable. */
sealed class WidgetException(message: String) : Exception(message) {
    class MissingParametersException : WidgetException("The widget has no parameters")

    class DecodeFailedException(val params: JsonElement?) : WidgetException("The widget's parameters don't decode: $params") {
        /** The form of the compiled callers that leave the parameters out (mask bit 1). */
        constructor(params: JsonElement?, mask: Int) : this(if (mask and 1 != 0) null else params)
    }

    class InvalidParametersException(val params: JsonElement) : WidgetException("The widget's parameters are not usable: $params")
}
