/*
 * Shows the chosen appointment for the user to confirm, then books it. onCreate reads the
 * AppointmentBusiness from the arguments and builds the success dialog ahead of time. onCreateView
 * inserts a medical-card selector next to the info block, and onStart fills that block. Tapping
 * btn_to_do opens a confirm dialog whose confirm button calls appoint(). appoint() sends the
 * booking through the repository and shows the success dialog if the reply contains SerialNumber,
 * or else the HisStatusMsg text. The pending request is held in disposables and cleared in
 * onDestroy.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.local.repository.AnalyticsTracker;
import com.belvalin.android.mobilerenji.model.AppointmentBusiness;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.ShowAppointInfoBlock;
import com.belvalin.android.mobilerenji.ui.person.myappiontment.MyAppointmentActivity;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.widget.CustomDialog;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import java.util.HashMap;
import java.util.Map;

public class AppointmentConfirmFragment extends SwipeBackFragment {
  @BindView(R.id.btn_jump)
  TextView btnJump;
  @BindView(R.id.tv_content)
  ShowAppointInfoBlock tvContent;
  @BindView(R.id.btn_to_do)
  Button btnToDo;
  private SelectMedicalCardBlock medicalCardBlock;
  /**
   * Holds the booking request's subscription so that onDestroy can cancel it.
   */
  private rx.subscriptions.CompositeSubscription disposables;
  /**
   * Built once in onCreate and shown only when a booking reply carries a SerialNumber.
   */
  CustomDialog dialog;
  private MessageDialogFragment messageDialog2;
  AppRepository repository = AppRepositoryImpl.getInstance();
  /**
   * Reset to today's date on every call to appoint.
   */
  String date;
  private AppointmentBusiness business;

  /**
   * Use this factory, because onCreate and onStart dereference business at once; a fragment built
   * without it has no "business" argument.
   */
  public static AppointmentConfirmFragment newInstance(AppointmentBusiness business) {
    AppointmentConfirmFragment fragment = new AppointmentConfirmFragment();
    Bundle args = new Bundle();
    args.putParcelable("business", business);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (null != args) {
      business = args.getParcelable("business");
    }
    // The "no" button closes the dialog and finishes the host activity. The "yes" button opens
    // MyAppointmentActivity and then closes the dialog.
    View.OnClickListener listener = v -> {
      switch (v.getId()) {
        case R.id.no:
          dialog.dismiss();
          finishActivity();
          break;

        case R.id.yes:
          openActivity(MyAppointmentActivity.class);
          dialog.dismiss();
          break;

        default:
          break;
      }
    };
    // The message is HTML for setHtmlText. Date, time range and department are joined as "date
    // start-endDept", with nothing between the end time and the department.
    String title = "您已经成功预约："
        + business.getScheduling().getDate()
        + "  "
        + business.getScheduling().getStartTime()
        + "-"
        + business.getScheduling().getEndTime()
        + business.getScheduling().getDeptName()
        + "<br/><font color=\"#FE6026\">新冠肺炎抗疫期间，我院实行门诊全预约，就诊档期请您提前完成流行病学调查和身份验证，并出示给工作人员，谢谢配合！</font>";
    // The dialog is not cancelable, so it can only be left through the yes or no buttons.
    dialog = new CustomDialog.Builder(getActivity())
        .setTheme(R.style.customDialog)
        .setHeight(600)
        .setWidth(320)
        .setCancelable(false)
        .setContentView2(R.layout.dialog_appoint_ok)
        .setText2(R.id.title, "预约须知")
        .setHtmlText(R.id.message, title)
        .setClickListener(R.id.yes, listener)
        .setClickListener(R.id.no, listener)
        .build();
    disposables = new rx.subscriptions.CompositeSubscription();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View parent = inflater.inflate(R.layout.fragment_appointment_confirm, container, false);
    ButterKnife.bind(this, parent);

    // The card block is added at index 0 of tvContent's parent, so it sits before every other
    // child of that parent.
    medicalCardBlock = new SelectMedicalCardBlock(getContext(), this, AppRepositoryImpl.getInstance());
    ViewGroup superView = (ViewGroup) tvContent.getParent();
    superView.addView(medicalCardBlock, 0);
    setupTitleBar(parent, "确认预约信息");

    return attachContent(parent);
  }

  @Override
  public void onStart() {
    super.onStart();
    // When there is no network, initSwipeLayout sets up btn_jump.
    boolean networkInfo = AnalyticsTracker.isNetworkConnected(getContext());
    Logger.info(!networkInfo + "");
    // 点击这个按钮可以跳转到SzAppointActivity，并将预约的信息传递过去
    if (!networkInfo) {
      initSwipeLayout();
    }
    // Refilled on every onStart from the same business, so the view matches it after returning to
    // the screen.
    tvContent.showAppointment(business.getScheduling(), business.getDept(), business.getDoctor());
  }

  @Override
  public void onDestroy() {
    // Cancels a booking still in flight, so its callbacks do not show dialogs on a destroyed
    // fragment.
    disposables.clear();
    super.onDestroy();
  }

  /**
   * 没有网络时隐藏跳转按钮，并设置其点击后携带预约信息进入SzAppointActivity
   */
  private void initSwipeLayout() {
    // The button is hidden, yet it still gets a debounced listener that passes business to
    // SzAppointActivity.
    btnJump.setVisibility(View.GONE);
    btnJump.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onSafeClick(View v) {
        Logger.info("首诊预约中的信息   " + business.toString());
        SzAppointActivity.launch(business);
      }
    });
  }

  /**
   * The generated binding calls this through a debouncing listener.
   */
  @OnClick({R.id.btn_to_do})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_to_do:
        showConfirmDialog();
        break;
    }
  }

  private void showConfirmDialog() {
    // Closes and drops any earlier confirm dialog first, so repeated taps leave only one on
    // screen.
    if (null != messageDialog2) {
      messageDialog2.dismiss();
      messageDialog2 = null;
    }
    messageDialog2 = MessageDialogFragment.newInstance(null, "我已知晓预约信息，确认此预约！", "确认", "取消");
    messageDialog2.show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
    // Only confirm starts the booking; cancel and close just let the dialog go.
    messageDialog2.setListener(new MessageDialogFragment.OnButtonClickListener() {
      @Override
      public void onConfirm() {
        appoint();
      }

      @Override
      public void onCancel() { }

      @Override
      public void onClose() { }
    });
  }

  // 预约
  private void appoint() {
    // Without an ID card on the selected patient, a message is shown and no request is sent.
    if (!medicalCardBlock.hasIdCard()) {
      showSimpleMessageDialog("选择就诊人有误");
      return;
    }
    DtoAppointmentScheduling scheduling = business.getScheduling();
    // 预约参数
    Logger.error("AppointmentConfirmFragment",
        "attemptToAppoint(AppointmentConfirmFragment.java:210)" + scheduling.toString());
    Logger.error("AppointmentConfirmFragment",
        "attemptToAppoint(AppointmentConfirmFragment.java:172)" + business.getDept().getTypeIds());
    Logger.error("AppointmentConfirmFragment",
        "attemptToAppoint(AppointmentConfirmFragment.java:172)" + scheduling.getRegTypeName());

    date = DateUtil.today();
    scheduling.setAppId(AppConstants.APP_ID);
    showDefaultProgressDialog();
    // The query asks for a range from today (Date) to one month later (EndDate). AppointmentType
    // comes from the department's typeIds.
    Map<String, String> map = new HashMap<>();
    map.put("AppId", "600100");
    map.put("AppointmentType", business.getDept().getTypeIds());// 挂号类型
    map.put("Date", date);
    map.put("DeptCode", scheduling.getDeptCode());
    map.put("DoctorWorkNum", scheduling.getDoctorWorkNum());
    map.put("EndDate", DateUtil.oneMonthLater());
    map.put("RegisterType", "off");
    // doOnSubscribe wraps the disposable in an rx1 Subscription and adds it to disposables, so
    // disposables.clear() disposes it.
    repository.appointmentByUser(scheduling, medicalCardBlock.getSelectedCard(), map).compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(d -> disposables.add(rx.subscriptions.Subscriptions.create(d::dispose)))
        .subscribe(new ResultObserver<String>() {
          @Override
          public void handleResult(String body) {
            Gson gson = new Gson();
            // The body is parsed as an untyped map. Success is decided only by whether
            // SerialNumber is present, not by its value.
            Map map = gson.fromJson(body, Map.class);
            if (null == map.get("SerialNumber")) {
              showSimpleMessageDialog((String) map.get("HisStatusMsg"));
            } else {
              dialog.show();
            }
            // The progress dialog is closed after either outcome of a successful reply.
            dismissProgressDialog();
          }

          @Override
          public void handleError(String s, int i) {
            // On a transport or server error, the progress dialog is closed and a generic failure
            // message is shown.
            dismissProgressDialog();
            showSimpleMessageDialog("预约失败");
          }
        });
  }
}
