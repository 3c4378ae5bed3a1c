/*
 * Second step of sign-up: it takes the phone and SMS code from its arguments, collects a password
 * twice plus consent to the agreement, and submits them through AppRepositoryImpl.fetchRecord. The
 * register button runs validateAndRegister, which checks the inputs in a fixed order and then
 * calls registerUser. A true "result" in the response shows a success dialog whose confirm button
 * pops back to LoginFragment. The request is held in a CompositeSubscription and cancelled in
 * onDestroy, and other controls open the service agreement, a privacy web page, or toggle password
 * visibility.
 */
package com.belvalin.android.mobilerenji.ui.account.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.account.agreement.ServiceAgreementFragment;
import com.belvalin.android.mobilerenji.ui.account.login.LoginFragment;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.WebPageFragment;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.PasswordUtils;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import rx.subscriptions.CompositeSubscription;

import java.util.Map;

public class RegisterFragment_2 extends SwipeBackFragment {
    @BindView(R.id.et_input_password_again)
    EditText etInputPasswordAgain;
    @BindView(R.id.et_input_password)
    EditText etInputPassword;
    @BindView(R.id.cb_registration_agreement)
    CheckBox cbRegistrationAgreement;
    @BindView(R.id.btn_service_agreement)
    Button btnServiceAgreement;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.pwd_visible)
    CheckBox pwd_visible;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.btn_policy)
    Button btn_policy;


    /**
     * Created in onCreate, filled by registerUser and unsubscribed in onDestroy.
     */
    private CompositeSubscription disposables;
    private String phone;
    private String smsCode;
    /**
     * Always set to an empty string in onCreate and sent as is.
     */
    private String invitationCode;

    /**
     * The "phone_tag" and "sms_tag" keys must match the ones onCreate reads.
     */
    public static RegisterFragment_2 newInstance(String phone, String smsCode) {
        RegisterFragment_2 fragment = new RegisterFragment_2();
        Bundle bundle = new Bundle();
        bundle.putString("phone_tag", phone);
        bundle.putString("sms_tag", smsCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, phone and smsCode stay null and are sent that way.
        if (getArguments() != null) {
            phone = getArguments().getString("phone_tag");
            smsCode = getArguments().getString("sms_tag");
        }
        invitationCode = "";
        disposables = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_2, container, false);
        ButterKnife.bind(this, rootView);
        setupTitleBar(rootView, getString(R.string.register));

        //完成注册
        btnRegister.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View view) {
                validateAndRegister();
            }
        });

        //查看服务协议
        btnServiceAgreement.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                openServiceAgreement();
            }
        });

        //显示密码
        pwd_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etInputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    etInputPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    etInputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    etInputPasswordAgain.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
            }
        });

        //隐私政策
        btn_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://api.portal.example/app/article/Article.html?id=f39029d5-4d22-4c75-badd-1bfd088f9ca0&appid=YOUR_APP_ID";
                activityCallback.navigateTo(RegisterFragment_2.this, WebPageFragment.newInstance(url, "隐私政策"));
            }
        });

        return attachContent(rootView);
    }

    /**
     * The first failing check wins: mismatch, then PasswordUtils, then the '|', '&' and '_'
     * characters, then consent. A matching pair that PasswordUtils accepts but that contains '_'
     * is still rejected.
     */
    private void validateAndRegister() {
        String inputPassword = etInputPassword.getText().toString();
        String anotherinputPassword = etInputPasswordAgain.getText().toString();

        if (!inputPassword.equals(anotherinputPassword)) {
            showSimpleMessageDialog("两次密码不一致");
        } else if (!PasswordUtils.isValidPassword(inputPassword)) {
            showSimpleMessageDialog("密码长度8-16位，至少包含数字/字母/字符两种组合");
        } else if (inputPassword.contains("|") | inputPassword.contains("&") | inputPassword.contains("_")) {
            showSimpleMessageDialog("不能包含|和_及&");
        } else if (!cbRegistrationAgreement.isChecked()) {
            showSimpleMessageDialog("您未同意服务协议");
        } else {
            //隐藏软键盘
            KeyboardUtils.hideKeyboard(etInputPasswordAgain, getContext());
            // Password is the re-read field text, equal to inputPassword here.
            registerUser(phone, etInputPassword.getText().toString(), smsCode, invitationCode);
        }
    }

    /**
     * Progress shows before the request and is dismissed in both callbacks. Note the repository's
     * argument order, with the password first and the phone second.
     */
    private void registerUser(String phone, String inputPassword, String smsCode, String invitationCode) {
        showProgressDialog();
        AppRepositoryImpl.getInstance().fetchRecord(inputPassword, phone, smsCode, invitationCode).compose(RxSchedulers.<Map>applySchedulers())
                .doOnSubscribe(d -> disposables.add(rx.subscriptions.Subscriptions.create(d::dispose)))
                .subscribe(new ResultObserver<Map>() {
                    @Override
                    public void handleResult(Map map) {
                        dismissProgressDialog();
                        // Expects a Boolean under "result"; true leads to the success dialog and
                        // false to a failure dialog.
                        boolean result = (Boolean) map.get("result");
                        if (result) {
                            initSwipeLayout();
                        } else
                            showSimpleMessageDialog("注册失败！");
                    }

                    @Override
                    public void handleError(String errorMsg, int errorCode) {
                        dismissProgressDialog();
                        // Shows the error text from ResultObserver as is.
                        showSimpleMessageDialog(errorMsg);
                    }
                });
    }

    @Override
    public void onPause() {
        KeyboardUtils.hideKeyboard(etInputPasswordAgain, getContext());
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels a request still running, so its callbacks do not reach a destroyed fragment.
        disposables.unsubscribe();
        super.onDestroy();
    }

    /**
     * Shows the success dialog; only confirm acts, and cancel or close leave the user here.
     */
    public void initSwipeLayout() {
        showSimpleMessageDialog("注册成功！").setOnButtonClickListener(new MessageDialogFragment.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                navigateToLogin();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClose() {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            KeyboardUtils.hideKeyboard(etInputPasswordAgain, getContext());
        }
    }

    public void openServiceAgreement() {
        activityCallback.navigateTo(this, ServiceAgreementFragment.newInstance());
    }

    public void navigateToLogin() {
        // Pops the back stack to the entry keyed by LoginFragment's simple class name, which drops
        // both sign-up steps.
        activityCallback.popBackTo(LoginFragment.class.getSimpleName());
    }


}
