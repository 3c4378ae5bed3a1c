package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.BillByAttendID;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tab that lists the paid entries, one row per attend id. It only shows them; nothing here can be
 * selected or paid.
 */
public class PaidListFragment extends BaseFragment {

    private RecyclerView recyclerview;
    private RecyclerAdapter<BillByAttendID> adapter;
    private List<BillByAttendID> bills = new ArrayList<>();

    /**
     * The list is copied into this fragment in onCreate; later data arrives only through
     * updateBills.
     */
    public static PaidListFragment newInstance(ArrayList<BillByAttendID> billList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("Bill", billList);
        PaidListFragment fragment = new PaidListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bills are copied, so later changes to the caller's list do not show here until the next
     * call.
     */
    public void updateBills(ArrayList<BillByAttendID> bills) {
        this.bills.clear();
        this.bills.addAll(bills);
        // There is no adapter before onCreateView. The copied list is shown once the view is
        // built.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && bills.isEmpty()) {
            bills.addAll(arguments.<BillByAttendID>getParcelableArrayList("Bill"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_list, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RecyclerAdapter<BillByAttendID>(getContext(), R.layout.item_bill_by_attend, bills) {
            @Override
            protected void convert(ViewHolder holder, BillByAttendID bill, int position) {
                holder.setText(R.id.tv_department, bill.getDepartment())
                        .setText(R.id.tv_doctor, bill.getDoctor())
                        .setText(R.id.tv_total, "￥" + bill.getTotal());
                // Paid rows carry no check box.
                holder.getView(R.id.cb_select).setVisibility(View.GONE);
            }
        };
        recyclerview.setAdapter(adapter);
        return view;
    }

    /**
     * Receives the checked rows of the to-pay tab, keyed by adapter position with the header
     * counted.
     */
    public interface SelectionListener {
        void onSelectionChanged(HashMap<Integer, Boolean> bills);
    }
}
