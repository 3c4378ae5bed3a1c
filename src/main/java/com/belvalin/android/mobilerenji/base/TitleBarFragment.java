/*
 * Builds each fragment's view in code: a vertical LinearLayout on a gray background holds an
 * optional title bar and a full-size FrameLayout that receives the view from createContentView.
 * The title bar is added when hasTitleBar returns true, which is the default. ButterKnife binds
 * over the whole root only after the content is in place, then initViews runs as a hook. The
 * binding is released in onDestroyView.
 */
package com.belvalin.android.mobilerenji.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;

/**
 * Base Fragment with an optional title bar above the content.
 */

public abstract class TitleBarFragment extends BaseFragment {
    Unbinder unbinder;
    private LinearLayout rootLayout;
    private FrameLayout contentLayout;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        rootLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams summaryParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(summaryParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.gray_background));

        if (hasTitleBar()) {
            View titleBar = inflater.inflate(R.layout.include_title_bar_with_back, rootLayout, false);
            rootLayout.addView(titleBar);
            // Runs after the bar has been added, so rootLayout already contains it when passed
            // here along with the subclass title.
            setupTitleBar(rootLayout, getTitle());
        }

        // Content
        contentLayout = new FrameLayout(getContext());
        contentLayout.setId(R.id.content);
        FrameLayout.LayoutParams commonViewParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(contentLayout, commonViewParams);
        View contentView = createContentView(inflater, savedInstanceState);
        // The content must be attached before the ButterKnife.bind call below, because binding
        // looks up views under rootLayout and views inside the content would otherwise not be
        // found.
        setContent(contentView);
        unbinder = ButterKnife.bind(this, rootLayout);

        initViews();

        return rootLayout;
    }

    /**
     * Removes any earlier content first, so repeated calls swap rather than stack views;
     * contentLayout is only set once onCreateView has run, so calling this earlier throws a
     * NullPointerException.
     */
    public void setContent(View contentView) {
        contentLayout.removeAllViews();
        contentLayout.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stays null if onCreateView never reached the bind step.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract View createContentView(LayoutInflater inflater, Bundle savedInstanceState);

    protected void initViews() {
    }

    /**
     * Override and return false to build the view with only the content container.
     */
    protected boolean hasTitleBar() {
        return true;
    }
    public abstract String getTitle();


}
