/*
 * Holds a web page screen's views: a ConstraintLayout root, a back-button toolbar, a linear
 * progress indicator and a SafeWebView. The constructor only stores views the caller has found,
 * and getRoot returns the root layout, so the toolbar, indicator and web view are read through
 * their fields.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.lorroren.webview.ui.SafeWebView;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {
    public final LinearProgressIndicator progress;
    public final ConstraintLayout root;
    public final CustomBackButtonToolbar toolbar;
    public final SafeWebView webView;

    public WebViewBinding(
        final ConstraintLayout rootView,
        final MaterialTextView tempTextView,
        final LinearProgressIndicator progress,
        final CustomBackButtonToolbar toolbar,
        final SafeWebView webView
    ) {
        this.root = rootView;
        this.progress = progress;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
