/*
 * Lists VoNoCardAppointment records with the shared MyAppointmentAdapter.
 * NoCardAppointmentPresenter drives the screen through the NoCardAppointmentView callbacks.
 * initData requests the list, and showAppointments builds the adapter once and refreshes a booked
 * flag kept in PrefsHelper. A cancel tap opens a confirmation dialog, and OK calls the presenter's
 * bindUser. showLoading reports a message and requests the list again.
 */
package com.belvalin.android.mobilerenji.ui.person.myappiontment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.base.BasePresenter;
import com.belvalin.android.mobilerenji.base.MvpActivity;
import com.belvalin.android.mobilerenji.appointment.view.NoCardAppointmentView;
import com.belvalin.android.mobilerenji.data.entity.VoNoCardAppointment;
import com.belvalin.android.mobilerenji.data.local.prefs.PrefsHelper;
import com.belvalin.android.mobilerenji.presenter.NoCardAppointmentPresenter;
import com.belvalin.android.mobilerenji.widget.MessageBoxFragment;

import java.util.List;

public class SzAppointRecordActivity extends MvpActivity implements NoCardAppointmentView {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MyAppointmentAdapter<VoNoCardAppointment> adapter;
    private MessageBoxFragment dialog;

    @Override
    public BasePresenter createPresenter() {
        return createNoCardAppointmentPresenter();
    }

    public NoCardAppointmentPresenter createNoCardAppointmentPresenter() {
        return new NoCardAppointmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_shouzhen_appoint_record;
    }

    @Override
    public void setupViews() {
        initToolbar();
    }

    /**
     * Starts the first load of the list.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        ((NoCardAppointmentPresenter) getPresenter()).loadNoCardAppointments();
    }

    private void initToolbar() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
        tvTitle.setText("首诊预约记录");
    }

    /**
     * Dismisses the progress dialog and toasts message. When showTip is true, it also clears the
     * booked flag. It then requests the list again, so the rows are reloaded.
     */
    @Override
    public void showLoading(String message, boolean showTip) {
        dismissProgressDialog();
        if (showTip) {
            PrefsHelper.setHasBookedAppointment(this, false);
        }
        showToast(message);
        ((NoCardAppointmentPresenter) getPresenter()).loadNoCardAppointments();
    }

    @Override
    public void showAppointments(List<VoNoCardAppointment> result) {
        dismissProgressDialog();

        // The adapter and its cancel subscription are created only once; later loads just swap
        // items, so repeated loads add no extra subscribers that would each open a dialog.
        if (this.adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
            this.adapter = new MyAppointmentAdapter<>();
            this.adapter.cancelClicks().subscribe(item -> confirmCancel(item));
            recyclerView.setAdapter(adapter);
        }
        // An empty result shows the no-data view and leaves the flag and the adapter's old items
        // unchanged.
        if (result.size() > 0) {
            showContentView();
            adapter.setItems(result);
            // Reset before the loop, so a list with no matching 显示状态 leaves the flag false; the
            // loop does not break, and several matches only set true again.
            PrefsHelper.setHasBookedAppointment(this, false);
            // the flag is set as soon as one appointment is booked
            for (VoNoCardAppointment vo : result) {
                if ("已预约".equals(vo.显示状态)) {
                    PrefsHelper.setHasBookedAppointment(this, true);
                }
            }
        } else {
            showNoDataView(recyclerView);
        }
    }

    /**
     * The dialog quotes 预约编号, and only OK calls bindUser with 预约编号 and 院区编码; the listener captures
     * item, which is effectively final.
     */
    public void confirmCancel(VoNoCardAppointment item) {
        dialog = MessageBoxFragment.newInstance("是否确认取消预约(编号：" + item.预约编号 + ")", true);
        dialog.setOkListener(new MessageBoxFragment.OkListener() {
            @Override
            public void onOk() {
                ((NoCardAppointmentPresenter) getPresenter()).bindUser(item.预约编号, item.院区编码);//取消预约
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Shows the progress dialog, which the other callbacks here dismiss.
     */
    @Override
    public void hideLoading() {
        showProgressDialog();
    }

    /**
     * message is not displayed; the list area switches to the error view instead.
     */
    @Override
    public void showError(String message) {
        dismissProgressDialog();
        showErrorView(recyclerView);
    }

}
