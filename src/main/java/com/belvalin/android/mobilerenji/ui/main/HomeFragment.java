/*
 * Builds a four-tab home screen from a ViewPager of child fragments and a MagicIndicator tab bar.
 * onCreate fills the fragments list and wraps it in a pager adapter. onCreateView binds the views,
 * attaches that adapter and builds a tab bar whose tabs swap icon and text color when selected and
 * switch pages when tapped. The same list sets both the page count and the tab count, and its
 * order must match the rows of tabIcons and tabTitles. On resume, and when the fragment is shown
 * again, tab 3 gets a red dot if AnalyticsTracker.isLoggedIn is true and loses it otherwise.
 */
package com.belvalin.android.mobilerenji.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.hospitalinfo.HospitalInfoFragment;
import com.belvalin.android.mobilerenji.ui.index.IndexFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.hospitalnavigation.HospitalNavigationFragment;
import com.belvalin.android.mobilerenji.util.Logger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeFragment extends SwipeBackFragment {

    private List<Fragment> fragments;
    private HomePagerAdapter pagerAdapter;

    /**
     * Each row belongs to the tab at the same index in fragments. Column 0 is the selected icon
     * and column 1 the unselected icon, both read by the title listener.
     */
    private int[][] tabIcons = {
            {R.mipmap.ic_index_selected, R.mipmap.ic_index_unselected},
            {R.mipmap.ic_hospital_selected, R.mipmap.ic_hospital_unselected},
            {R.mipmap.ic_nav_selected, R.mipmap.ic_nav_unselected},
            {R.mipmap.ic_my_selected, R.mipmap.ic_my_unselected}
    };

    private int[] tabTitles = {
            R.string.home,
            R.string.yyxx,
            R.string.hos_navigation,
            R.string.my
    };

    /**
     * Index 0 is the text color for the selected tab and index 1 is the color for the other tabs.
     */
    private int[] tabColors = {
            Color.parseColor("#0090EA"),
            Color.parseColor("#404F4D")
    };

    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

        fragments = new ArrayList<>();

        PersonalCenterFragment personalCenterFragment = PersonalCenterFragment.newInstance();
        HospitalNavigationFragment hospitalNavigationFragment = HospitalNavigationFragment.newInstance();
        IndexFragment indexFragment = new IndexFragment();
        HospitalInfoFragment hospitalInfoFragment = new HospitalInfoFragment();
        // The order of these adds sets the page indexes: 0 index, 1 hospital info, 2 navigation, 3
        // personal center. tabIcons, tabTitles and the red-dot index 3 all depend on this order.
        fragments.add(indexFragment);
        fragments.add(hospitalInfoFragment);
        fragments.add(hospitalNavigationFragment);
        fragments.add(personalCenterFragment);

        // The adapter is built once here and reused each time the view is recreated. The child
        // fragment manager nests the pages under this fragment.
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), fragments);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The adapter must be attached before the indicator is built and bound, so that the pager
        // already holds the pages the tabs stand for.
        viewpager.setAdapter(pagerAdapter);
        initMagicIndicator();
        setGestureEnabled(false);
        return attachContent(view);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tab titles across the full bar width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each tab inflates its own item view. The listener below holds on to this icon
                // and title, so a selection change updates only this tab.
                View view = LayoutInflater.from(context).inflate(R.layout.item_home_tap, null);
                ImageView icon = view.findViewById(R.id.iv_tab_icon);
                TextView title = view.findViewById(R.id.tv_tab_name);
                title.setText(tabTitles[index]);
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                pagerTitleView.setContentView(view);
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int i, int i1) {
                        icon.setImageResource(tabIcons[i][0]);
                        title.setTextColor(tabColors[0]);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        icon.setImageResource(tabIcons[i][1]);
                        title.setTextColor(tabColors[1]);
                    }

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {

                    }

                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {

                    }
                });
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing false switches to the page directly, without a smooth scroll.
                        viewpager.setCurrentItem(index, false);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no indicator line, so selection shows only through the icon
                // and color swap.
                return null;
            }
        });
        magicindicator.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection events to the navigator, which then
        // calls onSelected and onDeselected on the title views.
        ViewPagerHelper.bind(magicindicator, viewpager);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {

        // Tab 3 is the personal center page. Its dot follows the login state each time the
        // fragment resumes.
        if (AnalyticsTracker.isLoggedIn(getContext())) {
            showRedDot(3);
        } else {
            hideRedDot(3);
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing or hiding a fragment does not call onResume, so the dot is refreshed here only
        // when the fragment becomes visible again.
        if (!hidden) {
            if (AnalyticsTracker.isLoggedIn(getContext())) {
                showRedDot(3);
            } else {
                hideRedDot(3);
            }
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Finds the tab's title view through the navigator and hides the dot if it is visible. It does
     * nothing if the navigator is not a CommonNavigator or the tab layout has no iv_red_dot view.
     * INVISIBLE keeps the dot's space in the layout. It needs onCreateView to have run first.
     */
    public void hideRedDot(int index) {
        IPagerNavigator navigator = magicindicator.getNavigator();
        if (navigator instanceof CommonNavigator) {
            View v = (CommonPagerTitleView) ((CommonNavigator) navigator).getPagerTitleView(index);
            View iv_red_dot = v.findViewById(R.id.iv_red_dot);
            if (iv_red_dot != null && iv_red_dot.getVisibility() == View.VISIBLE) {
                iv_red_dot.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * This mirrors hideRedDot: it makes the tab's iv_red_dot visible if it is not already, under
     * the same navigator and null checks.
     */
    public void showRedDot(int index) {
        Logger.debug("showRedDot",className);
        IPagerNavigator navigator = magicindicator.getNavigator();
        if (navigator instanceof CommonNavigator) {
            View v = (CommonPagerTitleView) ((CommonNavigator) navigator).getPagerTitleView(index);
            View iv_red_dot = v.findViewById(R.id.iv_red_dot);
            if (iv_red_dot != null && iv_red_dot.getVisibility() != View.VISIBLE) {
                iv_red_dot.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The adapter keeps the list it is given and hands out those existing instances, so it never
     * creates fragments itself.
     */
    private static class HomePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list throws IndexOutOfBoundsException.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
