/*
 * Shows one medical record section as HTML for a chosen health card. The factory packs the card
 * and a position into arguments, and onCreate reads them back. onCreateView inflates the layout
 * and adds a WebView created in code to the bound container. It then configures that WebView and
 * starts the record request. The RxJava request runs on an IO thread and its response is handled
 * on the main thread, where the HTML text is loaded into the WebView or an empty or error view is
 * shown. The subscription set and the WebView are both torn down in onDestroyView.
 */
package com.belvalin.android.mobilerenji.ui.person.mymedicalrecords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.Logger;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

public class MedicalRecordDetailFragment extends SwipeBackFragment {
    private static final String ARG_HEALTH_CARD = "health_card";
    private static final String ARG_POSITION = "position";
    /**
     * Holds every request started by this view so onDestroyView can cancel them together; it is
     * created afresh in each onCreateView, so it belongs to the current view only.
     */
    private CompositeSubscription subscriptions;

    @BindView(R.id.detail_webview)
    LinearLayout detailWebview;
    /**
     * Created in code rather than taken from the layout, and owned by this fragment: it is added
     * to detailWebview and destroyed in onDestroyView.
     */
    private WebView webView;


    /**
     * Read from the arguments in onCreate; the fragment must be built through newInstance so the
     * card is present when loadRecordDetail reads its patient id.
     */
    private EntityAppUserInfo2 healthCard;
    private int position;

    public MedicalRecordDetailFragment() {
        // Required empty public constructor
    }


    /**
     * The card travels as a Parcelable in the argument bundle, so it and the position come back
     * when the fragment is recreated.
     */
    public static MedicalRecordDetailFragment newInstance(EntityAppUserInfo2 healthCard, int position) {
        MedicalRecordDetailFragment fragment = new MedicalRecordDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_HEALTH_CARD, healthCard);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            healthCard = getArguments().getParcelable(ARG_HEALTH_CARD);
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_medical_record_detail, container, false);
        setupTitleBar(view, "病历详情");
        // Binding must come before the WebView is added, because detailWebview stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        subscriptions = new CompositeSubscription();
        webView = new WebView(getContext());
        detailWebview.addView(webView);

        // The WebView gets its settings and clients before the request starts, so they are in
        // place when the response is loaded.
        initSwipeLayout();
        loadRecordDetail(healthCard, position);
        return attachContent(view);
    }

    /**
     * Sends a GetMedicalRecordInfo call whose params are a positional string array: client id,
     * patient id, the index and an empty fourth value. The index is the position minus one turned
     * into text, so position 3 is sent as "2".
     */
    private void loadRecordDetail(EntityAppUserInfo2 card, int position) {
        showDefaultProgressDialog();
        HttpResquest<String> resquest = new HttpResquest<>();

        String[] args = {AppConstants.clientId,
                card.getPatientId(),
                position - 1 + "",
                ""};
        resquest.setMethod("GetMedicalRecordInfo");
        resquest.setParams(args);
        Logger.debug("request", new Gson().toJson(resquest));
        // The authorization header comes from the application object. Work runs on the RxJava IO
        // scheduler and callbacks arrive on the main thread, so the views can be touched directly
        // in them.
        Subscription subscription = ApiClient.getApi().getMedicalRecordInfo(AppApplication.getInstance().getAuthorization(),
                resquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure dismisses the dialog and shows the error
                        // view in place of the container.
                        ThrowableExtension.printStackTrace(e);
                        dismissProgressDialog();
                        showErrorView2(detailWebview);
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        dismissProgressDialog();
                        // Only code "0" counts as success. An empty result string shows the
                        // no-data view, and any other code shows the error view.
                        if (response.getCode().equals("0")) {
                            if (response.getResult().length() > 0) {
                                hideStatusViews();
                                // A null base URL and a null history URL load the result as an
                                // HTML string in UTF-8 rather than fetching a page.
                                webView.loadDataWithBaseURL(null, response.getResult(), "text/html", "utf-8", null);
                            } else {
                                showNoDataView2(detailWebview);
                            }
                        } else {
                            showErrorView2(detailWebview);
                        }
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Configures the WebView: JavaScript on, UTF-8 default text, single-column layout, default
     * cache mode, and password saving and file access off. It also removes three named JavaScript
     * interfaces and attaches the progress and navigation clients.
     */
    private void initSwipeLayout() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Dismisses the dialog at 100 percent; onNext also dismisses it, so the dialog
                // closes on whichever comes first.
                if (newProgress == 100) {
                    dismissProgressDialog();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

    }


    @Override
    public void onDestroyView() {
        // Unsubscribing first stops a late response from touching views that are about to go away.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        if (webView != null) {
            // The WebView is detached from its parent before it is destroyed, and is stopped and
            // stripped of JavaScript, history and child views on the way. super runs last, after
            // this cleanup.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroyView();
    }
}
