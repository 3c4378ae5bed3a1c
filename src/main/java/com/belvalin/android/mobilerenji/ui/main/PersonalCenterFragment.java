/*
 * Runs the account tab: a header showing who is signed in, a list of entries and a red dot on the
 * message entry. onCreateView binds the views and applies the stored red dot state, and onResume
 * and onHiddenChanged both refresh the header from the application-wide token and user info. Every
 * click passes through onViewClicked, which sends signed-out users to login before choosing a
 * screen. The visit-person and verification entries first run checkVerified, which asks the server
 * for the account's state, stores the answer in the CheckVerifiedBean singleton and opens the
 * chosen screen behind a progress dialog. Bound views are null before onCreateView and after
 * onDestroyView, and the helpers that touch them check for that.
 */
package com.belvalin.android.mobilerenji.ui.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;
import com.belvalin.android.mobilerenji.ui.account.AccountActivity;
import com.belvalin.android.mobilerenji.ui.base.BaseFragment;
import com.belvalin.android.mobilerenji.ui.person.advicefeedback.AdviceFeedbackActivity;
import com.belvalin.android.mobilerenji.ui.person.myappiontment.MyAppointmentActivity;
import com.belvalin.android.mobilerenji.ui.person.mygh.MyGHActivity;
import com.belvalin.android.mobilerenji.ui.person.mymedicalrecords.MyMedicalRecordsActivity;
import com.belvalin.android.mobilerenji.ui.person.mymessage.MessageActivity;
import com.belvalin.android.mobilerenji.ui.person.oubreakliability.OutLiabilityActivity;
import com.belvalin.android.mobilerenji.ui.person.portal.AddressActivity;
import com.belvalin.android.mobilerenji.ui.person.setting.LogoutAccountFragment;
import com.belvalin.android.mobilerenji.ui.person.verified.VerifiedActivity;
import com.belvalin.android.mobilerenji.ui.person.verified.VerifiedRequest;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.VisitPersonManageActivity;
import com.belvalin.android.mobilerenji.util.EncryptedRequestBuilder;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * “我的”页：账号信息和个人中心各项入口（消息、就诊人、实名认证、预约、挂号、病历、信息维护、就诊提醒、
 * 意见反馈、注销账号）。
 *
 * Every entry except feedback needs a signed-in user; without one it opens the login screen.
 * MainActivity shows and hides the red dot of the message entry.
 */
public class PersonalCenterFragment extends BaseFragment {

    /**
     * These three fields are set by the bind call in onCreateView and set back to null by unbind
     * in onDestroyView.
     */
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_account_hint)
    TextView tvAccountHint;
    @BindView(R.id.iv_red_dot)
    ImageView ivRedDot;

    Unbinder unbinder;

    /**
     * The red dot state; kept so that it is applied when the view is made after the call.
     */
    private boolean hasRedDot;

    public static PersonalCenterFragment newInstance() {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        // An empty Bundle makes getArguments() non-null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Title bar, moved below the transparent status bar like the other tabs'.
        StatusBarUtils.fitTitleBar(view.findViewById(R.id.topBar));
        // showRedDot or hideRedDot may run before this view exists or after an earlier view was
        // destroyed, so the stored flag is applied here.
        setRedDotVisible(hasRedDot);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account may have changed on the login or account screens.
        updateAccount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A tab switch that only shows this fragment does not call onResume, so the header is
            // refreshed here as well.
            updateAccount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound fields to null and removes the click listeners; from then on
        // updateAccount and setRedDotVisible do nothing.
        unbinder.unbind();
    }

    // The account header only leads to the login screen.
    @OnClick({R.id.ll_account, R.id.ll_message, R.id.ll_visit_person, R.id.ll_verified, R.id.ll_my_appointment,
            R.id.ll_my_gh, R.id.ll_medical_records, R.id.ll_visit_remind, R.id.ll_info_maintain, R.id.ll_feedback,
            R.id.ll_logout_account})
    public void onViewClicked(View view) {
        // Feedback is the only entry open to signed-out users; once signed in, the account header
        // matches no case below and does nothing.
        if (view.getId() != R.id.ll_feedback && !isLoggedIn()) {
            AccountActivity.navigateToLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.ll_message:
                MessageActivity.openMessageCenter();
                break;
            case R.id.ll_visit_person:
                // Both this entry and the next one go through the verification request; the flag
                // picks which screen opens afterward.
                checkVerified(false);
                break;
            case R.id.ll_verified:
                checkVerified(true);
                break;
            case R.id.ll_my_appointment:
                MyAppointmentActivity.navigate();
                break;
            case R.id.ll_my_gh:
                MyGHActivity.start();
                break;
            case R.id.ll_medical_records:
                MyMedicalRecordsActivity.open();
                break;
            case R.id.ll_visit_remind:
                openActivity(OutLiabilityActivity.class);
                break;
            case R.id.ll_info_maintain:
                AddressActivity.start();
                break;
            case R.id.ll_feedback:
                AdviceFeedbackActivity.launch();
                break;
            case R.id.ll_logout_account:
                // Shown over the home page inside MainActivity, like the report query.
                if (activityCallback != null) {
                    activityCallback.switchFragmentByTag(HomeFragment.class.getSimpleName(),
                            LogoutAccountFragment.newInstance());
                }
                break;
        }
    }

    public void showRedDot() {
        // The flag is stored first so that it is still applied if no view exists yet.
        hasRedDot = true;
        setRedDotVisible(true);
    }

    public void hideRedDot() {
        hasRedDot = false;
        setRedDotVisible(false);
    }

    private void setRedDotVisible(boolean visible) {
        if (ivRedDot != null) {
            // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift.
            ivRedDot.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private boolean isLoggedIn() {
        // A non-empty token alone is not enough; user info must also be present.
        return !TextUtils.isEmpty(AppApplication.getInstance().getToken())
                && AppApplication.getInstance().getUserInfo() != null;
    }

    private void updateAccount() {
        // Returns when the view is not bound yet or was unbound.
        if (tvAccount == null) {
            return;
        }
        UserInfo user = isLoggedIn() ? AppApplication.getInstance().getUserInfo() : null;
        if (user == null) {
            tvAccount.setText("登录/注册");
            tvAccountHint.setText("登录后可使用预约挂号、缴费等服务");
        } else {
            // The display name falls back from userName to loginName to mobile: with userName ""
            // and loginName "zhang" the header shows "zhang", and with both empty it shows the
            // mobile.
            String name = !TextUtils.isEmpty(user.getUserName()) ? user.getUserName() : user.getLoginName();
            tvAccount.setText(TextUtils.isEmpty(name) ? user.getMobile() : name);
            tvAccountHint.setText(TextUtils.isEmpty(user.getMobile()) ? "" : user.getMobile());
        }
    }

    /**
     * Asks the server for the account's real-name state and then opens the visit-person manager,
     * or the verification screen when verification is asked for.
     */
    private void checkVerified(final boolean openVerification) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("AppId", AppConstants.APP_ID);
        // getUserInfo() is non-null here because onViewClicked only reaches this method after
        // isLoggedIn() passed.
        params.put("AppUId", AppApplication.getInstance().getUserInfo().getAppUId());
        // AppId and AppUId are turned into a list by EncryptedRequestBuilder and sent under
        // "params" next to the method name CheckVerified.
        ArrayList<HashMap> list = EncryptedRequestBuilder.getInstance().buildEncryptedRequest(params);
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("method", "CheckVerified");
        requestParams.put("params", list);

        // The dialog stays up until onComplete below dismisses it.
        showDefaultProgressDialog();
        new VerifiedRequest().checkVerified(new VerifiedRequest.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is passed to updatePropertyValues, and both screens then receive the
                // object returned by getSingleton().
                CheckVerifiedBean.updatePropertyValues((CheckVerifiedBean) result);
                if (openVerification) {
                    VerifiedActivity.launch(CheckVerifiedBean.getSingleton());
                } else {
                    VisitPersonManageActivity.launch(CheckVerifiedBean.getSingleton());
                }
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }
        }, requestParams);
    }
}
