/*
 * Hosts meal ordering as three date tabs for the next three days. Only the first day is created
 * with able set to true. Each tab is a MealDayFragment titled with its date. A successful save in
 * a day page calls showOrderSuccess, which offers a jump to MyOrderFragment.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.widget.MessageBoxFragment;

import org.joda.time.DateTime;

public class MealTimeFragment extends SwipeBackFragment {

    /**
     * Field initializers run in order, so today is set before the dates derived from it. For today
     * D, the tabs are D+1, D+2 and D+3 as yyyy-MM-dd.
     */
    DateTime today = new DateTime();
    String dayPlus1 = today.plusDays(1).toString("yyyy-MM-dd");
    String dayPlus2 = today.plusDays(2).toString("yyyy-MM-dd");
    String dayPlus3 = today.plusDays(3).toString("yyyy-MM-dd");
    /**
     * The tab fragments are created with this fragment, and their dates are fixed at that moment.
     */
    MealDayFragment dayOneTab = MealDayFragment.newInstance(dayPlus1, true);
    MealDayFragment dayTwoTab = MealDayFragment.newInstance(dayPlus2, false);
    MealDayFragment dayThreeTab = MealDayFragment.newInstance(dayPlus3, false);
    MealDayFragment[] tabs = new MealDayFragment[]{dayOneTab, dayTwoTab, dayThreeTab};

    TabLayout tabLayout;
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_order_meal_select_time, container, false);
        View topBar = view.findViewById(R.id.topBar);
        StatusBarUtils.applyPadding(topBar);
        setupTitleBar(topBar, "点餐");

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
    }

    private void setupTabs() {
        // A limit of 2 keeps all three tabs alive while any one is shown, so selections survive
        // switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Each tab's title is its yyyy-MM-dd date.
                return tabs[position].getDate();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    public void showOrderSuccess() {
        MessageBoxFragment orderSuccess = MessageBoxFragment.newInstance("订餐成功！点击确定前往我的订单查看详情。", true);
        orderSuccess.setOkListener(() -> FoodNavigator.open(this, new MyOrderFragment()));
        // Shown with this fragment's own manager, not the child manager that holds the tabs.
        orderSuccess.show(getFragmentManager(), "orderSuccess");
    }
}
