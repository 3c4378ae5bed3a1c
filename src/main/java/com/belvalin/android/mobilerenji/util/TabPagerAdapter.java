/*
 * Gives the FragmentPagerAdapter base each fragment and its tab title by position.
 */
package com.belvalin.android.mobilerenji.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    // 存放Fragment
    private List<Fragment> fragments;
    // 标题
    private String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // The list and the array are held by reference. titles needs at least as many entries as
        // fragments, because getCount uses the list size and getPageTitle indexes the array.
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
