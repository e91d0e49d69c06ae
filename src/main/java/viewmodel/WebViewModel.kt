package viewmodel

/** The web screen's view model, under the name WebViewFragment uses. */
typealias WebViewModel = webviewmodel.WebViewViewModel
