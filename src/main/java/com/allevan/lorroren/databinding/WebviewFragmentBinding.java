/*
 * Holds the web screen's toolbar, progress indicator and web view, found once by id. Two pairs of
 * fields point to the same objects, so a change made through one name is seen through the other.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.ui.views.navigationcontrols.CustomBackButtonToolbar;
import com.allevan.lorroren.webview.ui.SafeWebView;
import com.allevan.starwarscelebration.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** The views of a web screen (layout webview_fragment). */
public final class WebviewFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomBackButtonToolbar simpleToolbar;
    public final LinearProgressIndicator progressIndicator;
    /** The same indicator, under the name the download reads it by. */
    public final LinearProgressIndicator progressBar;
    public final SafeWebView webview;
    /** The same web view, under the name the editorial page reads it by. */
    public final SafeWebView webView;

    private WebviewFragmentBinding(LinearLayout root) {
        this.root = root;
        this.simpleToolbar = root.findViewById(R.id.simple_toolbar);
        this.progressIndicator = root.findViewById(R.id.progress_indicator);
        // Assigned after progressIndicator so that the alias gets the view already looked up
        // rather than null; webView below depends on the same order.
        this.progressBar = progressIndicator;
        this.webview = root.findViewById(R.id.webview);
        this.webView = webview;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static WebviewFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root itself.
        return new WebviewFragmentBinding((LinearLayout) inflater.inflate(R.layout.webview_fragment, null, false));
    }
}
