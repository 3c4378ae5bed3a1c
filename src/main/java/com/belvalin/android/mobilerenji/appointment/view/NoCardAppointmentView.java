package com.belvalin.android.mobilerenji.appointment.view;

import com.belvalin.android.mobilerenji.base.BaseView;
import com.belvalin.android.mobilerenji.data.entity.VoNoCardAppointment;
import com.belvalin.android.mobilerenji.presenter.NoCardAppointmentPresenter;

import java.util.List;

/**
 * 首诊预约记录页面：NoCardAppointmentPresenter 加载与取消预约时驱动的视图
 */
public interface NoCardAppointmentView extends BaseView<NoCardAppointmentPresenter> {

    void showLoading(String message, boolean showTip);

    void hideLoading();

    void showAppointments(List<VoNoCardAppointment> appointments);

    void showError(String message);
}
