/*
 * Shows the selected patient's queue positions as one list: outpatient queues plus at most one
 * discharge queue, with a footer below. loadQueues runs both requests through zip. Outpatient
 * items are tagged "Common". The discharge queue is combined with the inpatient info, tagged
 * "Discharge" and given the inpatient number as its extras. Each branch falls back to an empty
 * result on error, so one failing request does not hide the other. onCardChanged and the footer's
 * refresh text both reload the list.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import butterknife.BindView;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.library.adapter.wrapper.HeaderFooterAdapter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.InPatientInfo;
import com.belvalin.android.mobilerenji.data.entity.QueueEntity;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyQueueFragment extends QueueBaseFragment {

    @BindView(R.id.recycler_view) RecyclerView recyclerview;
    AppRepository dataRepository = AppRepositoryImpl.getInstance();
    private TextView refreshView;
    // footerView相关
    private TextView noDataView;

    private List<QueueEntity> queues = new ArrayList<>();
    private RecyclerAdapter<QueueEntity> adapter;
    private HeaderFooterAdapter footerAdapter;
    /**
     * Last discharge queue built in loadQueues.
     */
    private QueueEntity currentQueue;

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public String getTitle() {
        return "个人候诊";
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void initViews() {
        adapter = new RecyclerAdapter<QueueEntity>(getContext(), R.layout.item_my_queue, queues) {
            @Override
            protected void convert(ViewHolder holder, QueueEntity entity, int position) {
                // Only the two types set in loadQueues are handled here.
                switch (entity.getCustomQueueType()) {
                    case "Common":
                        holder.setImageResource(R.id.iv_logo, R.drawable.ic_queue_outpatient);
                        holder.setText(R.id.tv_queue_name, entity.getDeptName());
                        break;
                    case "Discharge":
                        holder.setImageResource(R.id.iv_logo, R.drawable.ic_queue_inhospital);
                        holder.setText(R.id.tv_queue_name, "出院");
                        break;
                }


                String extras = entity.getExtras();
                // Outpatient entries never receive extras, so this line stays hidden for them.
                // Discharge entries show the inpatient number after a label.
                if (TextUtils.isEmpty(extras)) {
                    holder.setVisible(R.id.tv_extras, false);
                } else {
                    holder.setVisible(R.id.tv_extras, true);
                    holder.setText(R.id.tv_extras, "住院号：" + extras);
                }

                // Appending "" turns the numeric fields into strings for setText.
                holder.setText(R.id.tv_front_number, entity.getCurrentNum() + "")
                        .setText(R.id.tv_my_number, entity.getPatientNum())
                        .setText(R.id.tv_current_number, entity.getQueueNum() + "");
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_queue, recyclerview, false);
        refreshView = (TextView) footerView.findViewById(R.id.queue_refresh);
        noDataView = (TextView) footerView.findViewById(R.id.no_queue_data);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardChanged();
            }
        });

        // The item adapter is wrapped so the footer becomes the last row. Change notifications
        // therefore go through footerAdapter.
        footerAdapter = new HeaderFooterAdapter(adapter);
        footerAdapter.addFooterView(footerView);
        recyclerview.setAdapter(footerAdapter);
    }

    @Override
    public void onCardChanged() {
        loadQueues();
    }

    public void loadQueues() {
        showDefaultProgressDialog();
        // zip waits for one value from each branch and then emits the combined list once.
        Observable
                .zip(
                    // 门诊候诊列表请求
                    dataRepository.getQueueList(patientId, "", "")
                        .flatMap((Function) (Function<Iterable, Observable>) Observable::fromIterable)
                        .map((Function<QueueEntity, QueueEntity>) result -> {
                            result.setCustomQueueType("Common");  // 门诊
                            return result;
                        })
                        .toList()
                        .toObservable()
                        .onErrorResumeNext(Observable.just(new ArrayList<QueueEntity>())),

                    // 出院候诊列表请求
                    Observable.zip(
                            dataRepository.getQueue(patientId),
                            dataRepository.getInPatientInfo(patientId).onErrorResumeNext(Observable.just(new InPatientInfo())),
                            (queue, inPatientInfo) -> {
                                currentQueue = queue;
                                currentQueue.setCustomQueueType("Discharge");
                                currentQueue.setExtras(inPatientInfo.getInPatientNum());
                                return currentQueue;
                            }
                    ).onErrorResumeNext(Observable.just(new QueueEntity())),
                    // 出院候诊只有在请求成功时才加入列表
                    (List<QueueEntity> normals, QueueEntity extra1) -> {
                        // For example, two outpatient queues and a successful discharge queue give
                        // three rows. If the discharge request fails, the blank entity has a null
                        // type and only the two outpatient rows are shown.
                        if (extra1.getCustomQueueType() != null) {
                            normals.add(extra1);
                        }
                        return normals;
                    }
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<List<QueueEntity>>() {
                    @Override
                    public void handleResult(List<QueueEntity> result) {
                        dismissProgressDialog();
                        queues.clear();
                        queues.addAll(result);
                        // The wrapper is notified so the footer row is counted as well.
                        footerAdapter.notifyDataSetChanged();
                        // The no-data text shows only when both branches produced nothing.
                        if (queues.size() > 0) {
                            noDataView.setVisibility(View.GONE);
                        } else {
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void handleError(String message, int statusCode) {
                        dismissProgressDialog();
                        ToastUtil.showShort(message);
                    }
                });
    }
}
