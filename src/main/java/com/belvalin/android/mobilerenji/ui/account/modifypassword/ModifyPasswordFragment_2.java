/*
 * Runs the second step of password recovery, receiving the phone and SMS code from step one as
 * arguments. The user types a new password twice and can reveal both fields with a checkbox.
 * Submitting checks that the two entries match, pass PasswordUtils and avoid the characters |, &
 * and _, then sends the password, phone and code through the repository. A true "result" in the
 * reply shows a success dialog whose confirm button pops the back stack to the login screen; any
 * other outcome shows a message dialog and the user stays here.
 */
package com.belvalin.android.mobilerenji.ui.account.modifypassword;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.PasswordUtils;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.ui.account.login.LoginFragment;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import java.util.Map;

public class ModifyPasswordFragment_2 extends SwipeBackFragment {

    @BindView(R.id.et_input_password_again)
    EditText etInputPasswordAgain;
    @BindView(R.id.et_input_password)
    EditText etInputPassword;
    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.pwd_visible)
    CheckBox pwd_visible;

    /**
     * Filled from arguments in onCreate; both stay null if no arguments were set.
     */
    private String phone;
    private String smsCode;

    public static ModifyPasswordFragment_2 newInstance(String phone, String smsCode) {
        ModifyPasswordFragment_2 fragment = new ModifyPasswordFragment_2();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate.
        bundle.putString("phone_tag", phone);
        bundle.putString("sms_tag", smsCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phone = getArguments().getString("phone_tag");
            smsCode = getArguments().getString("sms_tag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_password_2, container, false);
        ButterKnife.bind(this, view);
        setupTitleBar(view, getString(R.string.reset_password));
        etInputPasswordAgain.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    submitNewPassword();
                }
                // Returning true consumes every editor action on this field, not just Done, so the
                // default IME handling does not run.
                return true;
            }

        });
        pwd_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both fields switch together between visible and masked text, keeping the text
                // class and changing only the variation.
                if (b) {
                    etInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etInputPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etInputPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        return attachContent(view);
    }

    @OnClick(R.id.btn_done)
    public void onClick() {
        submitNewPassword();
    }

    private void submitNewPassword() {
        String inputPassword = etInputPassword.getText().toString();
        String inputAgainPassword = etInputPasswordAgain.getText().toString();
        // Checks run in order: the entries match, then the PasswordUtils rule, then the forbidden
        // characters. Each failure shows its own dialog.
        if (inputPassword.equals(inputAgainPassword)) {
            if (PasswordUtils.isValidPassword(inputPassword)) {
                // The two flags combine into one test that rejects a password containing any of |,
                // & or _. For example, "abc_1234" fails here even if PasswordUtils accepts it.
                boolean normal = inputPassword.contains("|") | inputPassword.contains("&");
                boolean normal1 = inputPassword.contains("_") | normal;
                if (!normal1) {
                    KeyboardUtils.hideKeyboard(etInputPasswordAgain, getContext());
                    // Phone and code come from the arguments; the password is re-read from the
                    // field and equals the value just checked.
                    resetPassword(phone, etInputPassword.getText().toString(), smsCode);
                } else {
                    showSimpleMessageDialog("不能包含|和_及&");
                }
            } else {
                showSimpleMessageDialog("密码长度8-16位，至少包含数字/字母/字符两种组合");
            }
        } else {
            showSimpleMessageDialog("两次密码不一致");
        }
    }

    public void resetPassword(String phone, String pwd, String smsCode) {
        // The progress dialog is dismissed in both handlers below.
        showDefaultProgressDialog();
        // Arguments go in the order password, phone, code, which differs from resetPassword's own
        // parameter order.
        AppRepositoryImpl.getInstance().fetchMap(pwd, phone, smsCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<Map>() {
                    @Override
                    public void handleResult(Map aMap) {
                        dismissProgressDialog();
                        // Success is read from the map's "result" entry cast to Boolean. True
                        // leads to the success dialog and false to a failure dialog.
                        Boolean result = (Boolean) aMap.get("result");
                        if (result) {
                            initSwipeLayout();
                        } else {
                            showSimpleMessageDialog("找回密码失败！");
                        }
                    }

                    @Override
                    public void handleError(String msg, int code) {
                        dismissProgressDialog();
                        showSimpleMessageDialog(msg);
                    }
                });
    }

    /**
     * Shows the success dialog. Only its confirm button does anything; closing or cancelling
     * leaves the user on this screen.
     */
    public void initSwipeLayout() {
        MessageDialogFragment dialog = showSimpleMessageDialog("找回密码成功！");
        dialog.setOnButtonClickListener(new MessageDialogFragment.OnButtonClickListener() {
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

    public void navigateToLogin() {
        // Asks the host to pop back to the stack entry tagged with LoginFragment's simple class
        // name.
        activityCallback.popBackStackTo(LoginFragment.class.getSimpleName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hides the keyboard on every change, whether the fragment is being hidden or shown.
        KeyboardUtils.hideKeyboard(etInputPasswordAgain, getContext());
        super.onHiddenChanged(hidden);
    }
}
