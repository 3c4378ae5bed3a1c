/*
 * Entry screen that lists two report types, with a SelectMedicalCardBlock inserted into the root
 * layout for picking a patient card. Tapping a type opens the lab report list for position 0 or
 * the exam report list for position 1, passing the selected card and its card number, but only
 * when the block reports that a card is selected; otherwise a toast asks the user to pick a
 * patient. The card block reloads its cards whenever the fragment becomes visible to the user
 * after its view has been created.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queryreport;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QueryReportFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private SelectMedicalCardBlock cardBlock;
    private List<ReportType> reportTypes;
    private RecyclerAdapter<ReportType> typeAdapter;

    public static QueryReportFragment newInstance() {
        QueryReportFragment fragment = new QueryReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // cardBlock is null until onCreateView, so visibility changes before the view exists load
        // nothing.
        if (isVisibleToUser && cardBlock != null) {
            cardBlock.loadCards();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_report, container, false);
        cardBlock = new SelectMedicalCardBlock(getContext(), this, AppRepositoryImpl.getInstance());
        ((ViewGroup) view).addView(cardBlock, 1);

        ButterKnife.bind(this, view);
        // Must run before the adapter is created, because the adapter is handed reportTypes
        // directly.
        initReportTypes();

        cardBlock.getSelectedCard().getAccount();
        cardBlock.getSelectedCard().getCardNum();

        typeAdapter = new RecyclerAdapter<ReportType>(getActivity(),
                R.layout.report_type_item, reportTypes) {
            @Override
            protected void convert(ViewHolder holder, ReportType type, final int position) {
                holder.setText(R.id.jcjy_tv_name, type.title)
                        .setOnClickListener(R.id.jcjy_item, new DebouncedClickListener() {
                            @Override
                            public void onSafeClick(View v) {
                                if (cardBlock.hasIdCard()) {
                                    // The dispatch depends on the order set in initReportTypes: 0
                                    // is the lab list and 1 is the exam list; any other position
                                    // does nothing, and reordering the types changes which
                                    // activity opens.
                                    if(position == 0) {
                                        JyListActivity.start4(QueryReportFragment.this.getContext(), cardBlock.getSelectedCard(), cardBlock.getSelectedCard().getCardNum());
                                    } else if (position == 1) {
                                        JcListActivity.start3(QueryReportFragment.this.getContext(), cardBlock.getSelectedCard(), cardBlock.getSelectedCard().getCardNum());
                                    }
                                } else {
                                    ToastUtil.showLong("请先选择就诊人");
                                }
                            }
                        });

                final Uri uri = Uri.parse("res://" + "com.belvalin.android.mobilehospitalrenji" + "/" + type.iconRes);
                SimpleDraweeView simpleDraweeView = holder.getView(R.id.sdv_photo);
                simpleDraweeView.setImageURI(uri);

            }
        };

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(typeAdapter);

        return view;
    }

    /**
     * Fixes the row order that the click handler's position checks depend on.
     */
    private void initReportTypes() {
        reportTypes = new ArrayList<>();
        ReportType type1 = new ReportType(R.drawable.jy_report, "检验报告");
        ReportType type2 = new ReportType(R.drawable.jc_report, "检查报告");
        reportTypes.add(type1);
        reportTypes.add(type2);
    }

    /**
     * Holds the row's drawable id and title; the row binder reads both fields directly.
     */
    static class ReportType {
        int iconRes;
        String title;

        public ReportType(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }
    }
}
