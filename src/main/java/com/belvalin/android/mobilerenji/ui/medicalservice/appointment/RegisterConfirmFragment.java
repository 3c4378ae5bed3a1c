/*
 * Shows the chosen registration record with a patient-card picker and asks for phone-state
 * permission. When the action button is pressed, it opens a PaymentDialog for the record and card.
 * The business comes from the arguments, and the record is read from it on every onStart and on
 * every click. A successful payment shows a result dialog that either opens the registration list
 * or finishes the activity. The WDPay pay server is released when the fragment is destroyed.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.wd.checkout.api.WDPay;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ShowRegisterInfoBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.PaymentType;
import com.belvalin.android.mobilerenji.ui.medicalservice.payment.dialog.PaymentDialog;
import com.belvalin.android.mobilerenji.ui.person.mygh.MyGHActivity;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

/**
 * 确认信息
 */
public class RegisterConfirmFragment extends SwipeBackFragment {
  @BindView(R.id.tv_content) ShowRegisterInfoBlock tvContent;
  @BindView(R.id.btn_to_do) Button btnToDo;
  @BindView(R.id.select_medical_card_block) SelectMedicalCardBlock selectMedicalCardBlock;

  private AppointmentBusiness business;
  private MessageDialogFragment messageDialog3;
  /**
   * Shared repository instance that the card picker uses to load the user's cards.
   */
  AppRepository userInfoStore = AppRepositoryImpl.getInstance();

  public static RegisterConfirmFragment newInstance(AppointmentBusiness business) {
    RegisterConfirmFragment f = new RegisterConfirmFragment();
    Bundle args = new Bundle();
    args.putParcelable("business", business);
    f.setArguments(args);
    return f;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (null != args) {
      business = args.getParcelable("business");
      Logger.info("mBussiess" + business.toString());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_register_confirm, container, false);
    ButterKnife.bind(this, view);
    selectMedicalCardBlock.bind(getActivity(), userInfoStore);
    setupTitleBar(view, "确认挂号信息");
    // Business type 5 only changes the button label; the click path is the same for every type.
    if(business.getType()== 5){
      btnToDo.setText("去挂号");
    }
    return attachContent(view);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Permission is requested each time the view is created. A refusal shows a dialog that can
    // open this app's system settings page; a grant does nothing further.
    new com.tbruyelle.rxpermissions2.RxPermissions(this).request(new String[]{Manifest.permission.READ_PHONE_STATE})
        .subscribe((Boolean granted) -> {
          if (!granted) {
            new AlertDialog.Builder(getContext()).setTitle("请允许手机权限")
                .setMessage("为了获取支付信息，请准予我们使用此项权限。请在“权限”中开启电话权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("带我去设置", (DialogInterface dialog, int which) -> {
                  try {
                    // Opens the app-details settings screen for this app's own package; if it
                    // cannot be opened, the exception is only printed.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.parse("package:" + AppApplication.getInstance().getPackageName()));
                    startActivity(intent);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                })
                .show();
          }
        });
  }



  @Override
  public void onStart() {
    super.onStart();
    Logger.info("===Registe....."+business.getRecord());
    // The record is redrawn on every onStart from whatever the business currently holds.
    tvContent.showRecord(business.getRecord());
    business.getType();
  }

  @OnClick({ R.id.btn_to_do }) public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.btn_to_do) {
      Logger.error("RegisterConfirmFragment", "onClick(RegisterConfirmFragment.java:138)"+business.getRecord());
      choosePayMethod2(business.getRecord(), selectMedicalCardBlock.getSelectedCard());
    }
  }

  /**
   * The checks run in order: a missing record, then no patient selected, then card type "1", which
   * is refused for paid registration. Only after all three pass is the card dereferenced.
   */
  private void choosePayMethod2(EntityHisRegisterRecord record, EntityAppUserInfo2 card) {
    if (null == record) {
      showSimpleMessageDialog("无号源信息");
      return;
    }
    if (!selectMedicalCardBlock.hasIdCard()) {
      showSimpleMessageDialog("未选择就诊人");
      return;
    }
    if("1".equals(card.getCardType())){
      showSimpleMessageDialog(getString(R.string.unsupport_pay_register));
      return;
    }
    Logger.error("RegisterConfirmFragment", "choosePayMethod(RegisterConfirmFragment.java:154)"+business.getDeptInfo().getTypeIds());
    // The dialog receives the record, the card's related id, the department type ids, and the
    // record's department, doctor and hospital codes.
    PaymentDialog paymentDialog = new PaymentDialog(getContext(), record, card.getRelatedId(),business.getDeptInfo().getTypeIds(),record.getDeptCode(),record.getDoctorWorkNum(),record.getHosCode());
    paymentDialog.getPaymentResult()
        .subscribe(new Consumer<PaymentType>() {
          @Override
          public void accept(PaymentType paymentType) throws Exception {
            // Type 0 is treated as success, and any other value as failure. On failure the dialog
            // stays open, is told the payment failed, and its label is shown. On success the
            // dialog closes, and a sign-in reminder is appended to the label before the result is
            // shown.
            if (paymentType.type != 0) {
              paymentDialog.onPaymentFailed();
              showSimpleMessageDialog(paymentType.label);
              return;
            }
            paymentDialog.dismiss();
            String text = paymentType.label;
            text += "\n";
            text += "线上挂号完成后，请就诊当日务必前往医院相关护士台或自助机上签到，等候排队叫号就诊。";

            Logger.error("RegisterConfirmFragment", "accept(RegisterConfirmFragment.java:170)" + paymentType.label);
            showRegisterResult(text);
          }
        });

    paymentDialog.showAt(btnToDo);
  }

  private void showRegisterResult(String text) {
    // Any earlier result dialog is dismissed first, so only one is ever showing.
    if (null != this.messageDialog3) {
      this.messageDialog3.dismiss();
      this.messageDialog3 = null;
    }
    this.messageDialog3 =
        MessageDialogFragment.newInstance(null, text, "我的挂号", "确定");
    this.messageDialog3.show(this.getChildFragmentManager(),
        MessageDialogFragment.class.getSimpleName());
    // Confirming opens MyGHActivity and then finishes this activity; cancelling only finishes it;
    // closing leaves everything as it is.
    this.messageDialog3.setListener(new MessageDialogFragment.OnButtonClickListener() {
      @Override
      public void onConfirm() {
        openActivity(MyGHActivity.class);
        finishActivity();
      }

      @Override
      public void onCancel() {
        finishActivity();
      }

      @Override
      public void onClose() {
        //do nothing
      }
    });
  }

  /**
   * The WDPay pay server is released here when this fragment is destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    //释放
    WDPay.ReleasePayserver();
  }
}
