package com.allevan.lorroren.webview.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view of the web screens (layout webview_fragment). */
class SafeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
