/*
 * Shows a web page for the item's pageId and decides, for each link, whether it loads inside the
 * web view or goes to another app. Deeplink-scheme and ".pdf" links open through an ACTION_VIEW
 * intent, https links load in place, and anything else goes through the Navigator as an external
 * route. The web view state is captured in onStop, stored in the instance bundle, read back in
 * onCreate and restored in onViewCreated instead of reloading. A download-complete receiver is
 * active only between onResume and onPause and opens finished PDF downloads.
 */
package app.webview2

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import app.recipe.di.AppTheme
import app.toolbar.menu.CustomBackToolbarController
import app.toolbar.menu.ToolbarController
import app.ui.fragment.ZonedDateTimeOrder
import app.util.DependencyResolver
import app.util.FeatureUtils
import app.util.ServiceLocator
import com.allevan.lorroren.color.DefaultColors
import com.allevan.lorroren.databinding.WebviewFragmentBinding
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.ui.viewBinding
import com.allevan.starwarscelebration.R
import app.fonts.AppFonts
import app.fonts.TopBarTextStyles
import navigation.Navigator
import onboardingitem.OnboardingItem
import parameters.ArgumentsHolder
import textstyle.TextStyle
import viewmodel.WebViewModel
import java.io.File

/**
 * Subclasses fix the item type; the item's pageId is the URL loaded here, unless it ends in ".pdf"
 * and is handed to another app.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
abstract class WebViewFragment<T : OnboardingItem<T>>(
    item: T?,
) : ZonedDateTimeOrder<T>(item) {
    override val binding: WebviewFragmentBinding by viewBinding(
        WebviewFragmentBinding::inflate
    )

    private val dateTimeSettings = ServiceLocator.container()
    private val routerArgs = emptyArray<Any>()
    /**
     * Resolved lazily, so the container is first asked for a Navigator only when handleUrlOverride
     * routes a non-https link.
     */
    private val router: Navigator by lazy {
        DependencyResolver.resolve(dateTimeSettings.get(Navigator::class, Unit, ArgumentsHolder(routerArgs.copyOf())))
    }
    private val viewModel: WebViewModel by viewModels()

    override val statusBar: DefaultColors.StatusBar
        get() = AppTheme.screen.statusBar()

    /**
     * Null means no saved state, so onViewCreated loads pageId from scratch; otherwise it holds
     * the bundle from the last onStop or from the restored instance state.
     */
    var savedWebState: Bundle? = null
    /**
     * When true, a successful PDF download also closes the screen through a back press; the
     * receiver resets it after every completion broadcast, whatever the outcome.
     */
    var finishOnDownload = false

    /**
     * Raw file URIs are turned into content URIs through the FileProvider authority
     * "<packageName>.provider", because newer Android versions do not allow file URIs to be handed
     * to other apps; the read grant lets the viewer open the content URI.
     */
    fun openFile(context: Context, uri: Uri, type: String) {
        var mutUri = uri
        if (uri.scheme == "file") {
            // A file URI without a path throws here, before any intent is built.
            val file = File(uri.path!!)
            mutUri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        }

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(mutUri, type)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FeatureUtils.logWarn(ServiceLocator.container().logger(), "Could not find activity to open file")
        }
    }

    /**
     * Reacts to DownloadManager completion broadcasts; the download is looked up by the
     * broadcast's id, which falls back to 0 when the extra is missing.
     */
    var downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)
                val downloadManager = context
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query().apply { setFilterById(downloadId) }
                val cursor = downloadManager.query(query)

                // If the query finds no row, nothing is opened, but the cursor is still closed and
                // the flag still reset.
                if (cursor.moveToFirst()) {
                    try {
                        val statusCol = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)
                        val status = cursor.getInt(statusCol)
                        val localUriCol = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                        val localUri = cursor.getString(localUriCol)
                        val mediaTypeCol = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE)
                        val mediaType = cursor.getString(mediaTypeCol)

                        // The media type only has to contain "pdf", so "application/pdf" matches;
                        // a null media type or a missing column throws and is logged by the catch
                        // below.
                        if (status == DownloadManager.STATUS_SUCCESSFUL && mediaType.contains("pdf")) {
                            val fileUri = Uri.parse(localUri)
                            openFile(context, fileUri, mediaType)
                            if (finishOnDownload) {
                                activity?.onBackPressed()
                            }
                        }
                    } catch (ex: Exception) {
                        FeatureUtils.logWarn(ServiceLocator.container().logger(), "Could not open downloaded file")
                    }
                }
                cursor.close()
                finishOnDownload = false
            }
        }
    }

    /**
     * Sends every navigation decision to handleUrlOverride; returning false lets the web view load
     * the URL itself.
     */
    inner class RoutingWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleUrlOverride(view, request)
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress can be reported after the view is gone, when binding would not be usable.
            if (isAdded && this@WebViewFragment.view != null) {
                binding.progressIndicator.setProgressCompat(newProgress, true)
                // 100 means the page finished, so the indicator hides; any lower value keeps it
                // shown.
                if (newProgress == 100) {
                    binding.progressIndicator.hide()
                } else {
                    binding.progressIndicator.show()
                }
            }
        }

        /**
         * When the platform has no poster, a 50x50 bitmap is returned; a newly created ARGB_8888
         * bitmap is fully transparent.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return if (super.getDefaultVideoPoster() == null) {
                Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
            } else {
                super.getDefaultVideoPoster()
            }
        }

        /**
         * First sends the tapped link from the hit test to another app. If that fails, for example
         * because there is no link or no app for it, a throwaway web view is handed back through
         * the transport message. The new window then starts loading in it, and its onPageStarted
         * retries the URL externally. Returning true reports the window as created in both cases.
         */
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?,
        ): Boolean {
            // Try first opening this in an external app
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(view.hitTestResult.extra))
                view.context.startActivity(intent)
            }.onFailure {
                val tempWebView = WebView(view.context).apply {
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(
                            webView: WebView?, url: String?,
                            favicon: Bitmap?,
                        ) {
                            // Opening the link failed, so retry externally with the URL the new window starts loading
                            url?.let {
                                runCatching {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                                    view.context.startActivity(intent)
                                }.onFailure { error ->
                                    FeatureUtils.logError(ServiceLocator.container().logger(), "Failed to parse external url", null, error)
                                }
                            }
                            super.onPageStarted(view, url, favicon)
                        }
                    }
                }
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                transport?.webView = tempWebView
                resultMsg?.sendToTarget()
            }
            return true
        }
    }

    /**
     * Order matters: the deeplink and ".pdf" checks come first, so an https link ending in ".pdf"
     * goes to another app rather than loading here. An https page returns false and loads in
     * place, and any other scheme, such as mailto, goes to the router. Returns false without a
     * context so the web view handles the link.
     */
    fun handleUrlOverride(view: WebView, request: WebResourceRequest): Boolean {
        val context = context ?: return false
        val link = request.url.toString()
        if (link.startsWith(view.resources.getString(R.string.deeplink_scheme))  ||
            link.endsWith(".pdf")
        ) {
            openExternalUrl(context, link)
        } else if (link.startsWith("https:")) {
            // if the link is https, load it inside the web view
            return false
        } else {
            router.navigate(Route.External(link), this, true)
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers affects all web views in the process, and resumeTimers in onResume undoes
        // it.
        binding.webview.onPause()
        binding.webview.pauseTimers()
        // Paired with the registration in onResume, so downloads that finish while the screen is
        // paused are not handled here.
        activity?.unregisterReceiver(downloadReceiver)
    }

    override fun onResume() {
        super.onResume()
        binding.webview.onResume()
        binding.webview.resumeTimers()
        activity?.registerReceiver(
            downloadReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the page URL points at a PDF, open it externally and leave this
        // screen instead of loading web content.
        if (item.pageId.endsWith(".pdf")) {
            openExternalUrl(view.context, item.pageId)
            parentFragmentManager.popBackStack()
            return
        }

        binding.root.setBackgroundColor(AppTheme.screen.backgroundColor())

        val webView = binding.webview
        webView.webViewClient = RoutingWebViewClient()
        webView.webChromeClient = ProgressChromeClient()

        val webSettings = webView.settings
        // Removes share and web search from the text-selection menu.
        webSettings.setDisabledActionModeMenuItems(
            WebSettings.MENU_ITEM_SHARE or
                WebSettings.MENU_ITEM_WEB_SEARCH
        )
        // Enable JavaScript
        webSettings.javaScriptEnabled = true
        // Enable DOM storage
        webSettings.domStorageEnabled = true
        // Enable zoom controls
        webSettings.builtInZoomControls = true
        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Needed for onCreateWindow in ProgressChromeClient to be called for links that open new
        // windows.
        webSettings.setSupportMultipleWindows(true)

        webView.setOnKeyListener(WebViewKeyListener(webView))
        webView.setDownloadListener(WebViewDownloadListener(this))

        // restoreState returns null when it cannot restore, so the page is loaded fresh both when
        // there is no saved state and when restoring fails.
        if (savedWebState?.let { webView.restoreState(it) } == null) {
            webView.loadUrl(item.pageId)
        }
    }

    override fun createPresenter(): ToolbarController = CustomBackToolbarController(
        this, binding.simpleToolbar, AppTheme.navigationBar.toolbarColors(), null, TopBarTextStyles(AppFonts.fontStyles)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so a recreated fragment has the bundle ready to restore.
        savedWebState = savedInstanceState?.getBundle(SAVED_WEBVIEW_STATE_KEY)
    }

    override fun onDestroyView() {
        // The binding is dropped when the view's lifecycle ends, before this runs: the web view is
        // found in the view itself.
        view?.findViewById<WebView>(R.id.webview)?.destroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores whatever bundle onStop last captured, or null if none was captured yet.
        outState.putBundle(SAVED_WEBVIEW_STATE_KEY, savedWebState)
    }

    override fun onStop() {
        super.onStop()
        // Keep the web view state so it can be restored later
        savedWebState = Bundle()
        binding.webview.saveState(savedWebState!!)
    }

    private companion object {
        const val SAVED_WEBVIEW_STATE_KEY = "savedWebviewStateKey"

        /**
         * An app that cannot handle the URI is only logged, so the caller continues either way.
         */
        fun openExternalUrl(context: Context, data: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                FeatureUtils.logWarn(ServiceLocator.container().logger(), "Couldn't find activity for $data")
            }
        }
    }
}
