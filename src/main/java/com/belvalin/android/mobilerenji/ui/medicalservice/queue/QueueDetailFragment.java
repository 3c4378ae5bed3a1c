/*
 * Detail page listing queue entries for one department and doctor, whose numbers come from
 * newInstance arguments. initViews builds a RecyclerAdapter over queueList and wraps it in a
 * HeaderFooterAdapter. The wrapper adds a footer with a refresh link and a no-data message, and
 * then starts the first load. loadQueue shows a progress dialog, requests the queue list and binds
 * the request to the fragment lifecycle until ON_DESTROY. It then either refills queueList in
 * place and notifies the wrapper, or shows the error message as a toast.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.library.adapter.wrapper.HeaderFooterAdapter;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.base.TitleBarFragment;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.data.entity.QueueEntity;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QueueDetailFragment extends TitleBarFragment {
    private TextView noDataView;
    private TextView refreshView;
    private RecyclerAdapter<QueueEntity> queueAdapter;
    private HeaderFooterAdapter footerAdapter;
    /**
     * Both stay null if the fragment was created without arguments.
     */
    private String deptNumber;
    private String doctorNumber;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerview;
    /**
     * The same list instance is given to queueAdapter. loadQueue clears and refills it in place,
     * then notifies footerAdapter.
     */
    private List<QueueEntity> queueList = new ArrayList<>();
    AppRepository dataSource = AppRepositoryImpl.getInstance();


    public static QueueDetailFragment newInstance(String deptNumber, String doctorNumber) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onCreate.
        bundle.putString("deptNumber", deptNumber);
        bundle.putString("doctorNumber", doctorNumber);
        QueueDetailFragment dialog = new QueueDetailFragment();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            deptNumber = arguments.getString("deptNumber");
            doctorNumber = arguments.getString("doctorNumber");
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recyclerview, null);
    }

    @Override
    protected void initViews() {
        queueAdapter = new RecyclerAdapter<QueueEntity>(getContext(), R.layout.item_queue_detail, queueList) {
            @Override
            protected void convert(ViewHolder holder, QueueEntity entity, int position) {
                // Each row shows department, position, the count ahead and the current number.
                holder.setText(R.id.tv_deptName, entity.getDeptName())
                        .setText(R.id.tv_position, entity.getPosition())
                        .setText(R.id.tv_front_number, entity.getQueueNum() + "")
                        .setText(R.id.tv_current_number, entity.getCurrentNum());
                // TextUtils.isEmpty treats null as empty, so the doctor row is hidden when there
                // is no doctor name.
                if (!TextUtils.isEmpty(entity.getDoctorName())) {
                    holder.setVisible(R.id.ll_doctor, true);
                    holder.setText(R.id.tv_doctorName, entity.getDoctorName());
                } else {
                    holder.setVisible(R.id.ll_doctor, false);
                }
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        //创建footer视图
        View footerLayout = LayoutInflater.from(getContext()).inflate(R.layout.footer_queue, recyclerview, false);
        refreshView = (TextView) footerLayout.findViewById(R.id.queue_refresh);
        noDataView = (TextView) footerLayout.findViewById(R.id.no_queue_data);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap starts a new request with the same department and doctor numbers.
                loadQueue();
            }
        });
        // All change notifications go through this wrapper, not queueAdapter, so the footer stays
        // in step with the rows.
        footerAdapter = new HeaderFooterAdapter<>(queueAdapter);
        footerAdapter.addFooterView(footerLayout);
        recyclerview.setAdapter(footerAdapter);
        // The first load runs as soon as the views are ready.
        loadQueue();
    }


    public void loadQueue() {
        showDefaultProgressDialog();
        // The request passes the department and doctor numbers and leaves the patient id blank.
        // bindUntilEvent ends the subscription when the fragment reaches ON_DESTROY.
        dataSource.getQueueList("", deptNumber, doctorNumber).compose(RxSchedulers.applySchedulers()).compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new ResultObserver<List<QueueEntity>>() {
                    @Override
                    public void handleResult(List<QueueEntity> list) {
                        // Both the result path and the error path close the dialog opened at the
                        // start of loadQueue.
                        dismissProgressDialog();
                        // A null or empty result still clears the old rows, so stale entries do
                        // not stay next to the no-data text.
                        if (list != null && list.size() > 0) {
                            queueList.clear();
                            queueList.addAll(list);
                            footerAdapter.notifyDataSetChanged();
                            noDataView.setVisibility(View.GONE);
                        } else {
                            queueList.clear();
                            footerAdapter.notifyDataSetChanged();
                            noDataView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void handleError(String message, int resultCode) {
                        dismissProgressDialog();
                        // On error the current rows are left as they are and only a toast is
                        // shown.
                        ToastUtil.showShort(message);
                    }
                });
    }


    @Override
    public String getTitle() {
        return "候诊详情";
    }
}
