/*
 * A serializable onboarding item that points at a web page. It returns its generated serializer,
 * and it uses the url as the page id, so two items with one url share an id.
 */
package com.allevan.lorroren.webview

import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.webview.data.WebViewData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import onboardingitem.OnboardingItem

@Serializable
data class WebViewLayoutData(
    val url: String,
    val analytics: WebViewData.Analytics,
    val redirectionHash: RedirectionHash
) : OnboardingItem<WebViewLayoutData> {
    override fun dataSerializer(): KSerializer<WebViewLayoutData> =
        Companion.serializer()
    override fun getPageId(): String =
        url
}
