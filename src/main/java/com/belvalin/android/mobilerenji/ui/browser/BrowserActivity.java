/*
 * Shows one article in a WebView under a title bar that has a back button. onCreate reads the
 * extras, builds the layout in code, sets up the WebView and then loads either an HTML body
 * assembled from the article or the article's source address. If there is no article, or it has
 * neither a body nor an address, the page stays blank. onDestroy destroys the WebView before the
 * activity goes away.
 */
package com.belvalin.android.mobilerenji.ui.browser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;

/**
 * Shows one portal article. The caller passes the screen title under "title" and the article
 * itself (EntityPortalArticle.ItemsBean, Parcelable) under "article". The article's own HTML body
 * is shown; an article without a body but with a source address loads that address instead.
 */
public class BrowserActivity extends BaseSwipeBackActivity {

    /**
     * Created in onCreate and destroyed and cleared in onDestroy.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the title and article are both null, so the title bar is empty and
        // nothing is loaded.
        Bundle extras = getIntent().getExtras();
        String title = extras == null ? null : extras.getString("title");
        EntityPortalArticle.ItemsBean article = extras == null ? null : extras.getParcelable("article");

        // The layout is built in code: the title bar on top, the WebView filling the rest.
        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.white_background));
        // Inflated with rootLayout as the parent but not attached, so the layout params from the
        // XML apply when the bar is added on the next line.
        View titleBar = getLayoutInflater().inflate(R.layout.include_title_bar_with_back, rootLayout, false);
        rootLayout.addView(titleBar);
        webView = new WebView(this);
        // MATCH_PARENT height in a vertical LinearLayout gives the WebView the space left below
        // the title bar.
        rootLayout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);

        TextView tvTitle = (TextView) titleBar.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        titleBar.findViewById(R.id.tv_back).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The back arrow closes this activity, and onDestroy then releases the WebView.
                finish();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        // Wide viewport together with overview mode lays the page out at its viewport width and
        // then zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        webView.setWebChromeClient(new WebChromeClient());
        // Links stay inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true means the link is not handed elsewhere; the loadUrl call above
                // has already loaded it here.
                return true;
            }
        });

        if (article != null) {
            if (!TextUtils.isEmpty(article.getContent())) {
                // A null title or date becomes an empty string, while the content is appended
                // unchanged; with title "A" and no date the prefix is "<h3>A</h3><p></p>".
                String body = "<h3>" + (article.getTitle() == null ? "" : article.getTitle()) + "</h3>"
                        + "<p>" + (article.getUpdateDate() == null ? "" : article.getUpdateDate()) + "</p>"
                        + article.getContent();
                // The base URL is null, so the body has no base address of its own.
                webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);
            } else if (!TextUtils.isEmpty(article.getCrawlUrl())) {
                // Used only when the content is null or empty.
                webView.loadUrl(article.getCrawlUrl());
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy; setting the field to null keeps a later call here
            // from destroying it again.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
