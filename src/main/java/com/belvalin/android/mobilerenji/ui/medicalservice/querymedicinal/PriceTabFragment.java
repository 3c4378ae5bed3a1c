/*
 * Two-tab screen under a title bar, with pay items on the first tab and medicinal items on the
 * second. Both child fragments are created in the constructor and handed out by the pager adapter.
 * onCreateView inflates the layout and finds the tab and pager views. onViewCreated then attaches
 * the adapter and links the tabs, so it needs those views set first.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.querymedicinal;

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

public class PriceTabFragment extends SwipeBackFragment {

  TabLayout tabLayout;
  ViewPager viewPager;
  MedicinalFragment medicinalFragment;
  PayItemFragment payFragment;

  /**
   * Created once per instance; FragmentPagerAdapter calls getItem only when no fragment is already
   * stored for that position in the child manager.
   */
  public PriceTabFragment() {
    medicinalFragment = new MedicinalFragment();
    payFragment = new PayItemFragment();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_order_meal_select_time, container, false);
    View topBar = view.findViewById(R.id.topBar);
    StatusBarUtils.applyTranslucent(topBar);
    // Applies the translucent status bar treatment to the top bar and sets the screen title.
    setupTitleBar(topBar, "项目药品价格");
    tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
    viewPager = (ViewPager) view.findViewById(R.id.viewPager);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initSwipeLayout();
  }

  private void initSwipeLayout() {
    // The child fragment manager nests the pages in this fragment's lifecycle.
    viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        // getCount bounds positions to 0 and 1, so 0 gives pay items and every other value gives
        // the medicinal list.
        if (position == 0) {
          return payFragment;
        } else {
          return medicinalFragment;
        }
      }

      @Override
      public int getCount() {
        return 2;
      }

      @Nullable
      @Override
      public CharSequence getPageTitle(int position) {
        // Titles follow the same order as getItem.
        if (position == 0) {
          return "项目名称";
        } else {
          return "药品名称";
        }
      }
    });
    // setupWithViewPager creates one tab per page, using getPageTitle for the labels.
    tabLayout.setupWithViewPager(viewPager);
  }
}
