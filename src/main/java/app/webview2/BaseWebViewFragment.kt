/*
 * viewModel is a Lazy from the fragment viewModel() helper, so the view model is fetched only when
 * its value is first read.
 */
package app.webview2

import app.fragment.viewModel
import onboardingitem.OnboardingItem
import webviewmodel.WebViewViewModel

/**
 * The web screen of a feature's own layout data: [WebViewFragment] with the view model that its
 * downloads ask (WebViewViewModel, which WebViewFeatureModule provides).
 */
abstract class BaseWebViewFragment<T : OnboardingItem<T>>(data: T?) : WebViewFragment<T>(data) {
    val viewModel: Lazy<WebViewViewModel> = viewModel()
}
