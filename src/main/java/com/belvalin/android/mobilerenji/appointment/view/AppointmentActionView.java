package com.belvalin.android.mobilerenji.appointment.view;

import com.belvalin.android.mobilerenji.base.BaseView;
import com.belvalin.android.mobilerenji.presenter.SzAppointmentPresenter;

/**
 * 首诊预约页面：SzAppointmentPresenter 提交预约时驱动的视图
 */
public interface AppointmentActionView extends BaseView {

    SzAppointmentPresenter newPresenter();

    /**
     * The presenter MvpActivity attaches is the one newPresenter makes.
     */
    @Override
    default SzAppointmentPresenter createPresenter() {
        return newPresenter();
    }

    void showProgress();

    void hideProgress();

    void showError(String message);
}
