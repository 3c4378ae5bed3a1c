/*
 * Shows a web page in a swipe-back screen whose layout is built in code: a vertical root holds an
 * inflated title bar above a frame that hosts a WebView. newInstance puts the URL and title into
 * the arguments bundle, and onCreate reads them back. onCreateView then sets the title, configures
 * the WebView through initSwipeLayout and starts the load. Links clicked inside the page load in
 * the same WebView instead of being handed to another app.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queryreport;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;

/**
 * 查看报告的WebView
 */
public class WebPageFragment extends SwipeBackFragment {
    private LinearLayout rootLayout;
    private FrameLayout contentFrame;
    private WebView webView;
    private String url;
    private String titleName;

    /**
     * The keys "loadUrl" and "titleName" must match the ones read in onCreate; either value is
     * stored as given, null included.
     */
    public static WebPageFragment newInstance(String reportUrl, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", reportUrl);
        bundle.putString("titleName", name);
        WebPageFragment webPageFragment = new WebPageFragment();
        webPageFragment.setArguments(bundle);
        return webPageFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null and are passed on as they are to setupTitleBar
        // and loadUrl.
        if (getArguments() != null) {
            url = getArguments().getString("loadUrl");
            titleName = getArguments().getString("titleName");
        }
    }

    @SuppressWarnings("deprecation")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootParam);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.white_background));

        View titleBar = inflater.inflate(R.layout.include_title_bar_with_back, rootLayout, false);
        rootLayout.addView(titleBar);

        contentFrame = new FrameLayout(getContext());
        contentFrame.setId(R.id.content);
        contentFrame.setBackgroundColor(getResources().getColor(R.color.button_blue));
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout.addView(contentFrame, contentParams);
        // setupTitleBar gets the root, which by this point already holds the inflated title bar.
        setupTitleBar(rootLayout,titleName);
        webView = new WebView(getContext());
        contentFrame.addView(webView);
        // Settings and clients are applied before loadUrl, so the first load already uses them.
        initSwipeLayout();
        webView.loadUrl(url);

        // The fragment returns what attachContent gives back for the finished root, not the root
        // itself.
        return attachContent(rootLayout);
    }

    private void initSwipeLayout() {

        WebSettings settings = webView.getSettings();
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        settings.setJavaScriptEnabled(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置可以支持缩放
        settings.setSupportZoom(true);
        // 设置编码方式
        settings.setDefaultTextEncodingName("utf-8");
        // 设置是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        {
            // 设置宽帧使之适应
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // 设置显示缓存
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // 不保存密码
            settings.setSavePassword(false);
            // Turns off file-system access from inside the WebView; android_asset and android_res
            // URLs are not governed by this setting.
            settings.setAllowFileAccess(false);
            // 移除系统默认注入的JavaScript接口
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
