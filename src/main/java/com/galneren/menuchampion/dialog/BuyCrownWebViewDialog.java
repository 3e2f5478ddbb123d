package com.galneren.menuchampion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The crown purchase page in a WebView dialog. Like BuyCrownDialogList, constructing it shows it.
 */
public class BuyCrownWebViewDialog extends Dialog {

    public BuyCrownWebViewDialog(Context context, String url) {
        super(context);
        // A window feature must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        // The payment pages stay in this view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.loadUrl(url);
        show();
    }
}
