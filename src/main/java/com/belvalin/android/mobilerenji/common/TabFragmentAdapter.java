package com.belvalin.android.mobilerenji.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.belvalin.android.mobilerenji.util.TabPagerAdapter;

import java.util.List;

/**
 * TabPagerAdapter under the name its callers use.
 */
public class TabFragmentAdapter extends TabPagerAdapter {

    public TabFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
