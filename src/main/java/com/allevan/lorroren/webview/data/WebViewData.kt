package com.allevan.lorroren.webview.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

/** The params of the web view feature: the page's address (a localization key or URL, may hold `{scope/key}` templates) and its analytics. */
@Serializable
class WebViewData(
    @JvmField val url: String,
    @JvmField @SerialName("analytics") val options: Analytics,
) : EncodedLayoutData<WebViewData> {

    /** The screen name the page is tracked under. */
    @Serializable
    class Analytics(val name: String)
}
