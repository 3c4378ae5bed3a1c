/*
 * Screen that holds three queue pages in a ViewPager with a tab strip: the patient's own queue,
 * the expert queue and the department queue. createContentView builds the page fragments, their
 * titles and the pager adapter. initViews then attaches that adapter and links the tabs to the
 * pager.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.base.TitleBarFragment;
import com.belvalin.android.mobilerenji.util.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class QFragment extends TitleBarFragment {

    PatientQueueFragment patientFragment;
    ExpertQueueFragment expertFragment;
    DeptQueueFragment deptFragment;
    private List<Fragment> fragments;
    private TabPagerAdapter pagerAdapter;

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    private String[] tabTitles;


    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.view_pager, null);

        fragments = new ArrayList<>();
        // List order sets the page order and must match the order of tabTitles below.
        patientFragment = new PatientQueueFragment();
        expertFragment = new ExpertQueueFragment();
        deptFragment = new DeptQueueFragment();
        fragments.add(patientFragment);
        fragments.add(expertFragment);
        fragments.add(deptFragment);

        // The first title is fixed here, while the other two come from each page fragment's
        // getTitle.
        tabTitles = new String[]{"个人候诊", expertFragment.getTitle(), deptFragment.getTitle()};
        // Uses the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);

        return content;
    }

    @Override
    protected void initViews() {
        // Relies on pagerAdapter already having been built in createContentView.
        pager.setAdapter(pagerAdapter);
        // setupWithViewPager makes the tabs from the pager adapter's page titles and keeps tab and
        // page selection in sync.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public String getTitle() {
        return "排队候诊";
    }
}
