/*
 * First-visit registration screen, opened through the router path "/appoint/shouzhen". launch puts
 * an AppointmentBusiness into the route extras. initData reads it, shows its schedule, department
 * and doctor in the info block, and attaches one text watcher. That watcher enables submit only
 * while the name is non-empty and the ID card and mobile number pass validation. A click opens a
 * confirmation box whose OK builds a ShouzhenUser from the form and hands it to the presenter with
 * the schedule and department type ids. The presenter reports back through hideProgress, which
 * shows the loading dialog, showProgress, which dismisses it and shows success, and showError,
 * which dismisses it and toasts.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.appointment.view.AppointmentActionView;
import com.belvalin.android.mobilerenji.base.MvpActivity;
import com.belvalin.android.mobilerenji.presenter.SzAppointmentPresenter;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.PasswordUtils;
import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.ShouzhenUser;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ShowAppointInfoBlock;
import com.belvalin.android.mobilerenji.ui.person.myappiontment.SzAppointRecordActivity;
import com.belvalin.android.mobilerenji.widget.CardItemView;
import com.belvalin.android.mobilerenji.widget.MessageBoxFragment;

/**
 * Must match the path launch builds, or navigation finds no target.
 */
@Route(path = "/appoint/shouzhen")
public class SzAppointActivity extends MvpActivity<SzAppointmentPresenter> implements AppointmentActionView {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tool_bar)
  Toolbar toolbar;
  @BindView(R.id.carditem_name)
  CardItemView carditemName;
  @BindView(R.id.rd_sex_m)
  RadioButton rdSexM;
  @BindView(R.id.carditem_idcard)
  CardItemView carditemIdcard;
  @BindView(R.id.carditem_phone)
  CardItemView carditemPhone;
  @BindView(R.id.et_relationship)
  Spinner etRelationship;
  @BindView(R.id.tv_content)
  ShowAppointInfoBlock tvContent;
  @BindView(R.id.btn_to_do)
  Button btnToDo;
  /**
   * Mirrors the button's enabled state so the watcher calls setEnabled only on a change; it starts
   * false.
   */
  private boolean submitEnabled;
  private boolean nameFilled;
  private boolean idCardValid;
  private boolean phoneValid;

  private AppointmentBusiness business;
  private MessageBoxFragment dialog;

  /**
   * Static entry point: callers supply the business, and ARouter starts this activity with it as
   * extras.
   */
  public static void launch(AppointmentBusiness business) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("business", business);
    ARouter.getInstance().build("/appoint/shouzhen")
        .with(bundle).navigation();
  }

  @Override
  public SzAppointmentPresenter newPresenter() {
    return new SzAppointmentPresenter();
  }

  /**
   * MvpActivity creates the presenter through this; it is the one newPresenter makes.
   */
  @Override
  public SzAppointmentPresenter createPresenter() {
    return newPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_shouzhen_appointment;
  }

  @Override
  public void setupViews() {
    initToolbar();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      // Used on the next line without a null check, so launch must have supplied it.
      this.business = bundle.getParcelable("business");
    }
    tvContent.showAppointment(business.getScheduling(), business.getHisDept(),
        business.getHisDoctor());
    // The watcher fires only on edits, so until a field changes the button keeps whatever enabled
    // state the layout gives it.
    bindTextWatchers();
  }

  private void initToolbar() {
    toolbar.setTitle("");
    toolbar.setNavigationIcon(R.drawable.back_arrow);
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goBack();
      }
    });
    tvTitle.setText("首诊信息登录");
  }

  private void bindTextWatchers() {
    // One watcher serves all three fields and rechecks every field on each edit, so clearing any
    // one of them disables the button again.
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        nameFilled = !TextUtils.isEmpty(carditemName.getItemContent().getText().toString());
        // Spaces are stripped before validation, so an ID typed in groups is checked as one
        // continuous digit string.
        idCardValid = PasswordUtils.isValidIdCard(carditemIdcard
            .getItemContent().getText().toString().replace(" ", ""));
        phoneValid = PasswordUtils.isValidMobile(carditemPhone.getItemContent()
            .getText().toString().replace(" ", ""));

        // Only toggle the button when the overall validity actually changes
        if (nameFilled && idCardValid && phoneValid) {
          if (!submitEnabled) {
            btnToDo.setEnabled(true);
            submitEnabled = true;
          }
        } else {
          if (submitEnabled) {
            btnToDo.setEnabled(false);
            submitEnabled = false;
          }
        }
      }
    };
    carditemName.getItemContent().addTextChangedListener(watcher);
    carditemIdcard.getItemContent().addTextChangedListener(watcher);
    carditemPhone.getItemContent().addTextChangedListener(watcher);
  }

  @OnClick(R.id.btn_to_do)
  public void onViewClicked(View view) {
    // Only the submit button is bound to this handler; it asks for confirmation instead of
    // submitting at once.
    switch (view.getId()) {
      case R.id.btn_to_do:
        showConfirmDialog();
        break;
    }
  }

  private void submitAppointment() {
    ShouzhenUser user = new ShouzhenUser();
    user.setAppId(AppConstants.APP_ID);
    user.setAppUId(AppApplication.getInstance().getUserInfo().getAppUId());
    // Phone and ID card are sent with spaces removed, matching the values that were validated.
    user.setMobile(carditemPhone.getItemContent().getText().toString().replace(" ", ""));
    // The relationship is sent as the spinner's zero-based position, e.g. the third entry becomes
    // "2".
    user.setRelationship("" + etRelationship.getSelectedItemPosition());
    // Gender is "1" when the male button is checked and "2" otherwise.
    user.setGender(rdSexM.isChecked() ? "1" : "2");
    user.setPatientName(carditemName.getItemContent().getText().toString());
    user.setIDCard(carditemIdcard.getItemContent().getText().toString().replace(" ", ""));
    // The card type name and code are fixed values, the code being "-1".
    user.setCardTypeName("未知");
    user.setCardType("-1");
    // This device's JPush registration id goes with the request.
    user.setPushToken(
        JPushInterface.getRegistrationID(AppApplication.getInstance().getApplicationContext()));
    DtoAppointmentScheduling scheduling = business.getScheduling();
    Logger.error("SzAppointActivity",
        "getViewText(SzAppointActivity.java:229)" + scheduling.toString());
    // The presenter receives the launch schedule, the form user and the department's type ids; the
    // callbacks below report the outcome.
    getPresenter()
        .submitAppointment(scheduling, user,
            business.getHisDept().getTypeIds());
  }

  /**
   * Replaces the dialog field each time; submitting happens only from the OK listener.
   */
  public void showConfirmDialog() {
    dialog = MessageBoxFragment.newInstance(
        "1、所有信息一经提交不可修改，不可撤销，请核对信息准确无误后，再点击确定按钮，完成信息登记。\n" +
            "2、一个账号只能首诊预约预约一次。", true);
    dialog.setOkListener(new MessageBoxFragment.OkListener() {
      @Override
      public void onOk() {
        submitAppointment();
      }
    });
    dialog.show(getSupportFragmentManager(), "dialog");
  }

  @Override
  public void hideProgress() {
    // Called by the presenter; it shows the loading dialog.
    showLoadingDialog();
  }

  @Override
  public void showProgress() {
    // Success path: the loading dialog closes and a success box opens, and its OK opens the
    // appointment record screen and finishes this one.
    dismissLoadingDialog();
    dialog = MessageBoxFragment.newInstance("预约成功！", false);
    dialog.setOkListener(new MessageBoxFragment.OkListener() {
      @Override
      public void onOk() {
        Intent intent = new Intent(SzAppointActivity.this, SzAppointRecordActivity.class);
        startActivity(intent);
        finish();
      }
    });
    dialog.show(getSupportFragmentManager(), "success");
    // Records the appointment as successful for analytics.
    AnalyticsTracker.recordAppointment(this, true);
  }

  @Override
  public void showError(String message) {
    // Failure path: closes the loading dialog and shows the presenter's message as a toast.
    dismissLoadingDialog();
    showToast(message);
  }

}
