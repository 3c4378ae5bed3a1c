/*
 * Shows the outcome of a registration. The arguments decide the mode. On failure, the message
 * passed in is shown directly. On success, the registration id is used to fetch details from the
 * server, which are formatted into a patient line, a block of details and a note with the visit
 * time. A button opens the list of the user's registrations, and onStop drops any pending request.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.data.entity.AndroidResponse;
import com.belvalin.android.mobilerenji.data.entity.RegisterResultInfo;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment2;
import com.belvalin.android.mobilerenji.ui.main.HomeFragment;
import com.belvalin.android.mobilerenji.ui.person.mygh.MyGHFragment;
import com.belvalin.android.mobilerenji.util.ToastUtil;

public class RegisterResultFragment extends BaseFragment2 {
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.btn_my_gh)
    Button btnMyGh;

    /**
     * Read once in onCreate. It picks the toolbar title and the path onStart takes, and it stays
     * false when there are no arguments.
     */
    private boolean isSuccessful;
    private String regId;
    private String failedMessage;
    private CompositeSubscription subscriptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isSuccessful = args.getBoolean("is_successful");
            // Only one of regId and failedMessage is read, so the other stays null. The one that
            // is read defaults to an empty string when its key is absent.
            if (isSuccessful) {
                regId = args.getString("regId", "");
            } else {
                failedMessage = args.getString("failedMessage", "");
            }
        }
        subscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_register_result, container, false);
        initToolbar(parentView, isSuccessful ? "挂号成功" : "挂号失败");
        ButterKnife.bind(this, parentView);
        return wrapContentView(parentView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so a success screen fetches the details again each time it returns
        // to the foreground.
        if (isSuccessful) {
            loadResult();
        } else {
            showFailure();
        }
    }

    private void showFailure() {
        tvMessage.setText("挂号失败");
        tvContent.setText(failedMessage);
    }

    private void showSuccess(RegisterResultInfo info) {
        tvMessage.setText("挂号成功");

        String cardNum = info.getCardNum();
        // Shows only the last four characters of the card number. For example, "1234567890" gives
        // "尾号7890". A null card number shows no digits, and a shorter one is shown whole.
        String patientName = "【" + info.getCardType() + "】  " + info.getPatientName() + "  尾号" + (cardNum == null ? "" : cardNum.substring(Math.max(0, cardNum.length() - 4)));
        // tvName is made visible only here, so on the failure path it keeps whatever visibility
        // the layout gives it.
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(patientName);

        StringBuilder sb = new StringBuilder();
        // Each value ends with a newline. String concatenation appends a null value as the text
        // "null".
        sb.append("排队序号：");sb.append(info.getOrderNum() + "\n");
        sb.append("挂号人：");sb.append(info.getPatientName() + "\n");
        sb.append("就诊卡：");sb.append(info.getCardType() + "\n");
        sb.append("就诊位置：");sb.append(info.getVisitPosition() + "\n");
        sb.append("挂号科室：");sb.append(info.getDeptName() + "\n");
        sb.append("挂号类型：");sb.append(info.getRegTypeName() + "\n");
        String doctorName = info.getDoctorName();
        // The doctor line is added only when a doctor name is present, and the title line also
        // needs a non-empty title. An empty or null name skips both lines.
        if (!TextUtils.isEmpty(doctorName)) {
            sb.append("挂号医生：");sb.append(doctorName + "\n");
            String doctorLevelName = info.getDoctorLevelName();
            if (!TextUtils.isEmpty(doctorLevelName)) {
                sb.append("医生职称: ");
                sb.append(doctorLevelName + "\n");
            }
        }
        tvContent.setText(sb.toString());

        sb = new StringBuilder();
        sb.append("您的挂号时间为："); sb.append(info.getRegDate() + "\n");
        sb.append("请及时前往医院就诊");
        tvNote.setText(sb);
    }

    private void loadResult() {
        showLoading();
        // The user id comes from the application's current user info. The loading indicator shown
        // above is hidden in both onNext and onError.
        Subscription sub = ApiClient.getInstance().getRegisterResult(AppApplication.getInstance().getUserInfo().getAppUId(), AppConstants.HOSPITAL_ID, regId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AndroidResponse<RegisterResultInfo>>() {
                    @Override
                    public void onNext(AndroidResponse<RegisterResultInfo> info) {
                        hideLoading();
                        // The response counts as a success only when its code is "0" and its
                        // result is non-null. Otherwise the server's message is shown as a toast,
                        // and the text views keep their layout content.
                        if (info.getCode().equals("0") && info.getResult() != null) {
                            RegisterResultInfo resultInfo = info.getResult();
                            showSuccess(resultInfo);
                        } else {
                            ToastUtil.show(info.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        e.printStackTrace();
                        // Any error from the request, not just a network fault, ends here with the
                        // same toast.
                        ToastUtil.show("网络出问题了");
                    }
                });
        subscriptions.add(sub);
    }

    @OnClick(R.id.btn_my_gh)
    public void onClick() {
        goToMyGh();
    }

    private void goToMyGh() {
        // Navigates by the home fragment's simple class name and passes a new MyGHFragment.
        Navigator.navigate(HomeFragment.class.getSimpleName(), MyGHFragment.newInstance());
    }

    @Override
    public void onStop() {
        // Unsubscribes a pending result request so it cannot touch the views or the loading
        // indicator after the fragment stops.
        subscriptions.clear();
        super.onStop();
    }
}
