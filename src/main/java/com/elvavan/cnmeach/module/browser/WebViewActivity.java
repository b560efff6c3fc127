/*
 * Opens one page in an in-app WebView set up from the WebPageConfig extra, or shows an empty-state
 * text when there is no url. The back key walks the page's history when the config allows it, and
 * otherwise closes the screen with RESULT_OK.
 */
package com.elvavan.cnmeach.module.browser;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

import net.dalrira.WebPageConfig;

/**
 * Shows a web page in the app: the "config" extra (WebPageConfig) gives its url, title, headers,
 * the text for an empty url and whether the back key goes back in the page history.
 */
public class WebViewActivity extends TitleBarActivity {

    private WebView webView;
    private WebPageConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarContentView(R.layout.web_view_layout);
        leftUseImageButton(true);
        hideRightButton(true);
        config = (WebPageConfig) getIntent().getSerializableExtra("config");
        // With no extra a default config is used, which leaves the screen without a url, so it
        // shows the empty view.
        if (config == null) {
            config = new WebPageConfig();
        }
        if (config.getTitle() != null) {
            setCenterTextViewMessage(config.getTitle());
        }
        webView = (WebView) findViewById(R.id.webview);
        TextView emptyView = (TextView) findViewById(R.id.webview_empty);
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps followed links inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // A null or empty url hides the WebView. Without no-content tips, the empty view keeps its
        // layout text.
        if (config.getUrl() == null || config.getUrl().length() == 0) {
            webView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (config.getNocontentTips() != null) {
                emptyView.setText(config.getNocontentTips());
            }
        } else if (config.getHeaders() != null) {
            // The headers go only with this first request.
            webView.loadUrl(config.getUrl(), config.getHeaders());
        } else {
            webView.loadUrl(config.getUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back only when the config allows it and there is history. Otherwise the screen
        // closes with RESULT_OK, so a caller never sees any other result.
        if (config.isGoBackEnable() && webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }
}
