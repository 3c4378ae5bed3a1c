/*
 * Contract between the first-visit appointment screen and SzAppointmentPresenter. The screen
 * creates its presenter through newPresenter, and this interface offers progress toggles and an
 * error-text callback.
 */
package com.belvalin.android.mobilerenji.appointment.view;

import com.belvalin.android.mobilerenji.base.BaseView;
import com.belvalin.android.mobilerenji.presenter.SzAppointmentPresenter;

/**
 * 首诊预约页面：SzAppointmentPresenter 提交预约时驱动的视图
 */
public interface AppointmentActionView extends BaseView<SzAppointmentPresenter> {

    SzAppointmentPresenter newPresenter();

    void showProgress();

    void hideProgress();

    void showError(String message);
}
