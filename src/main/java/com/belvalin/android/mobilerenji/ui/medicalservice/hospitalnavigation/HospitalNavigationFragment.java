/*
 * Screen listing every hospital site under two tabs, where the selected tab decides what tapping a
 * site does. On the first tab a tap opens a bottom sheet of installed map apps taken from
 * NavigationApp, and the chosen app receives a view intent for that site. On the second tab the
 * site's indoor-map code goes straight to the indoor map SDK. The tab listener only rewrites a
 * caption, while the row click reads the selected tab at tap time, so the two never need to be
 * kept in step.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.hospitalnavigation;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HospitalNavigationFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.navigation_type_text)
    TextView navigationTypeText;

    private RecyclerAdapter<HospitalAddress> addressAdapter;
    /**
     * Fixed order of candidate apps; the bottom sheet keeps this order and drops the entries that
     * are not installed.
     */
    private List<NavigationApp> navigationApps = Arrays.asList(NavigationApp.values());

    public static HospitalNavigationFragment newInstance() {
        HospitalNavigationFragment fragment = new HospitalNavigationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hospital_navigation, container, false);
        ButterKnife.bind(this, view);

        tabLayout.addTab(tabLayout.newTab().setText("院外导航"));
        tabLayout.addTab(tabLayout.newTab().setText("院内导航"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the outdoor tab added first, and any other position gets the
                // indoor caption; reselecting the current tab changes nothing.
                if (tab.getPosition() == 0) {
                    navigationTypeText.setText("院外实时路线导航");
                } else {
                    navigationTypeText.setText("院内实时路线引导");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // One row per HospitalAddress constant in declaration order, so adding a constant adds a
        // row here with no other change.
        addressAdapter =
                new RecyclerAdapter<HospitalAddress>(getContext(), R.layout.item_hospital_address, Arrays.asList(HospitalAddress.values())) {
                    @Override protected void convert(ViewHolder holder, HospitalAddress address, int position) {
                        holder.setText(R.id.hospitalName, address.name).setText(R.id.hospitalAddress, address.address);
                        // The listener is set again each time a row is bound, so it always
                        // captures the address currently shown in that recycled row.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View view) {
                                // First tab: external map apps; second tab: indoor navigation SDK
                                if (tabLayout.getSelectedTabPosition() == 0) {
                                    showNavigationOptions(address);
                                } else {
                                    // Only the site's indoor-map code is passed on this tab; its
                                    // coordinates are not used.
                                    com.quarovia.ipsmap.IpsMapSdk.openMap(getActivity(), address.ipsCode);
                                }
                            }
                        });
                    }
                };
        recyclerView.setAdapter(addressAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    /**
     * Fills installed in the same loop that adds sheet items, so the two stay parallel; WebGaode
     * always reports itself installed, so the sheet has at least one entry.
     */
    public void showNavigationOptions(HospitalAddress address) {
        final QMUIBottomSheet.BottomListSheetBuilder sheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
        final List<NavigationApp> installed = new ArrayList<>();
        for (NavigationApp app : navigationApps) {
            if (app.isInstalled(getContext())) {
                sheetBuilder.addItem(app.label);
                installed.add(app);
            }
        }
        sheetBuilder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                // position is the tapped row's index in the sheet, which matches the index in
                // installed because both were filled in the same order.
                startActivity(installed.get(position).buildIntent(address));
            }
        }).build().show();
    }
}
