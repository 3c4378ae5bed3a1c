/*
 * Hosts the news list screen: sets the layout and, only on first creation, adds a
 * `NewsListFragment` for the intent's "type" extra (default 1). On recreation, the restored
 * fragment is kept instead.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo.latestnews;

import android.os.Bundle;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;

/**
 * 健康资讯公告
 */
public class LatestNewsActivity extends BaseSwipeBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_news);
        if (savedInstanceState == null) {
            NewsListFragment fragment = new NewsListFragment().newInstance(getIntent().getIntExtra("type",1));
            showFragment(fragment);
        }
    }
}
