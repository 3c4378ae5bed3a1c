/*
 * Shows the unpaid bill entries in a RecyclerView wrapped with a header and a footer, and tracks
 * checked rows in a map shared with BillListAdapter. A tap on the footer hands that map of
 * positions to checked state to the selection callback, which PaymentFragment sets. The fragment
 * keeps one bills list for its whole life: arguments fill it in onCreate, updateBills refills it,
 * and the adapter reads the same list, so a notify is enough to redraw.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalin.android.library.adapter.wrapper.HeaderFooterAdapter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.ClickListener;
import com.belvalin.android.mobilerenji.data.entity.BillByAttendID;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ToPayListFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Maps row position to checked flag, filled by BillListAdapter. It is made in onCreate, so it
     * is null before that.
     */
    private HashMap<Integer,Boolean> checkedMap;
    private PaidListFragment.SelectionListener callback;

    private HeaderFooterAdapter<BillByAttendID> wrapperAdapter;

    private List<BillByAttendID> bills = new ArrayList<>();



    public static ToPayListFragment newInstance(ArrayList<BillByAttendID> billList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("Bill", billList);
        ToPayListFragment fragment = new ToPayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void init() {

    }

    public void setCallback(PaidListFragment.SelectionListener callback) {
        this.callback = callback;
    }

    /**
     * Clearing the checks stops old positions from marking rows of the new list. If the view does
     * not exist yet, the data waits in bills until onCreateView builds the adapter over it.
     */
    public void updateBills(ArrayList<BillByAttendID> bills){
        if(checkedMap!=null){
            checkedMap.clear();
        }
        this.bills.clear();
        this.bills.addAll(bills);
        if(wrapperAdapter != null){
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments fill bills only when updateBills has not already filled it, so newer data set
        // before onCreate is kept.
        if(arguments!= null && bills.isEmpty()){
            bills.addAll(arguments.getParcelableArrayList("Bill"));
        }

        checkedMap = new HashMap<>();
        init();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_list, container, false);
        ButterKnife.bind(this, view);

        BillListAdapter adapter = new BillListAdapter(getContext(),
                bills,
                checkedMap);

        wrapperAdapter = new HeaderFooterAdapter<>(adapter);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        View headerView = inflater.inflate(R.layout.layout_payment_header, recyclerview, false);
        View footerView = inflater.inflate(R.layout.layout_payment_footer, recyclerview, false);
        // The callback receives the live checkedMap itself, so it sees exactly the rows checked at
        // the moment of the tap.
        footerView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if(callback!=null){
                    callback.onSelectionChanged(checkedMap);
                }else{
                    showMessage("未持有listener");
                }
            }
        });

        wrapperAdapter.addFooterView(footerView);
        wrapperAdapter.addHeaderView(headerView);

        recyclerview.setAdapter(wrapperAdapter);

        // Changes in the inner adapter, such as a row being checked, are redrawn through the
        // wrapper, because the wrapper is the adapter the RecyclerView holds.
        adapter.setDataChangedListener(new BillListAdapter.DataChangedListener() {
            @Override
            public void onDataChanged() {
                wrapperAdapter.notifyDataSetChanged();
            }
        });

        return view;
    }
}
