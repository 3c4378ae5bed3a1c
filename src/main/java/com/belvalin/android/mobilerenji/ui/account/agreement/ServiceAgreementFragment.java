package com.belvalin.android.mobilerenji.ui.account.agreement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;

/**
 * The service agreement the user accepts on the second registration step
 * (RegisterFragment_2's "查看服务协议"). It shows the registration agreement text in a scrolling
 * page under the title bar; back returns to the registration step.
 */
public class ServiceAgreementFragment extends SwipeBackFragment {

    public static ServiceAgreementFragment newInstance() {
        ServiceAgreementFragment fragment = new ServiceAgreementFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Built in code like WebPageFragment: the title bar on top, the agreement text below it.
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.white_background));
        View titleBar = inflater.inflate(R.layout.include_title_bar_with_back, rootLayout, false);
        rootLayout.addView(titleBar);
        setupTitleBar(rootLayout, "服务协议");

        ScrollView scrollView = new ScrollView(getContext());
        TextView tvAgreement = new TextView(getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tvAgreement.setPadding(padding, padding, padding, padding);
        tvAgreement.setText(Html.fromHtml(getString(R.string.register_agreement)));
        scrollView.addView(tvAgreement);
        rootLayout.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return attachContent(rootLayout);
    }
}
