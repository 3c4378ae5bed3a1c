package com.belvalin.android.mobilerenji.ui.account.login;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import io.reactivex.ObservableSource;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.entity.UserInfo;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.account.modifypassword.ModifyPasswordFragment_1;
import com.belvalin.android.mobilerenji.ui.account.register.RegisterFragment_1;
import com.belvalin.android.mobilerenji.ui.base.FragmentNavigator;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.medicalservice.queryreport.WebPageFragment;
import com.belvalin.android.mobilerenji.util.DeviceUtil;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.PhoneUtils;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.SystemUtil;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Login screen; the login button is enabled only while the input passes a silent validation.
 */
public class LoginFragment extends SwipeBackFragment {

    AppRepository repository = AppRepositoryImpl.getInstance();

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;

    LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        setupTitleBar(view, getString(R.string.login));
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                }
                // Returns true for every editor action, so actions other than DONE are consumed
                // too.
                return true;
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks both fields on each edit without dialogs, which only drives the button
                // state.
                setLoginButtonEnabled(validateInput(false));
            }
        };

        etUsername.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);

        // Sets the initial button state before any typing, e.g. disabled for empty fields.
        setLoginButtonEnabled(validateInput(false));

        return attachContent(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setGestureEnabled(false);
    }

    /**
     * Alpha 0.5 is the disabled look; enabled and clickable are switched together with it.
     */
    public void setLoginButtonEnabled(boolean enabled) {
        if (enabled) {
            btnLogin.setAlpha(1);
            btnLogin.setEnabled(true);
            btnLogin.setClickable(true);
        } else {
            btnLogin.setAlpha(0.5F);
            btnLogin.setEnabled(false);
            btnLogin.setClickable(false);
        }
    }

    private void openModifyPassword() {
        ModifyPasswordFragment_1 fragment = ModifyPasswordFragment_1.newInstance();
        FragmentNavigator.switchFragment(this, fragment);
    }

    private void openRegister() {
        RegisterFragment_1 fragment = RegisterFragment_1.newInstance();
        FragmentNavigator.switchFragment(this, fragment);
    }

    private void showRegisterAgreement() {

        // Only the first action goes on to registration; the second just dismisses.
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage(Html.fromHtml(getContext().getResources().getString(R.string.register_agreement)))
                .addAction("同意", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        openRegister();
                    }
                })
                .addAction("不同意", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();

    }

    private void attemptLogin() {
        // The keyboard is hidden before validation, so even a failing attempt closes it.
        KeyboardUtils.hideKeyboard(etPassword, getContext());
        if (validateInput(true)) {
            String username = etUsername.getText().toString();
            String password = etPassword.getText().toString();
            login(username, password);
        }
    }

    /**
     * Checks in order: empty username, non-phone username, empty password. The first failure
     * returns false and shows at most one dialog, only when enableWarningDialog is true. The
     * password is checked only for emptiness.
     */
    private boolean validateInput(boolean enableWarningDialog) {
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();

        if (TextUtils.isEmpty(username)) {
            if (enableWarningDialog){
                showSimpleMessageDialog(getString(R.string.username_nonnull));
            }
            return false;
        } else if (!PhoneUtils.isPhoneNumber(username)) {
            if (enableWarningDialog){
                showSimpleMessageDialog(getString(R.string.username_is_not_phone_number));
            }
            return false;
        } else if (TextUtils.isEmpty(password)) {
            if (enableWarningDialog){
                showSimpleMessageDialog(getString(R.string.password_nonnull));
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onPause() {
        // Hides the keyboard so it does not stay open after this screen is paused.
        KeyboardUtils.hideKeyboard(etPassword, getContext());
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Also hides it when the fragment is hidden by switching to another one.
        KeyboardUtils.hideKeyboard(etPassword, getContext());
        super.onHiddenChanged(hidden);
    }

    @OnClick({
            R.id.btn_login,
            R.id.tv_forget_password,
            R.id.tv_register,
            R.id.tv_policy
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.tv_forget_password:
                openModifyPassword();
                break;
            case R.id.tv_register:
                showRegisterAgreement();
                break;
            case R.id.tv_policy:
                FragmentNavigator.switchFragment(this, WebPageFragment.newInstance("https://api.app.example/app/article/Article.html?id=f39029d5-4d22-4c75-badd-1bfd088f9ca0&appid=YOUR_APP_ID", "隐私政策"));
                break;
            default:
                break;
        }
    }

    public void login(String vUserName, String vPassword) {
        // The device id is logged before it is encrypted.
        String vDeviceToken = DeviceUtil.getDeviceId(AppApplication.getInstance());
        Logger.info(vDeviceToken);
        // The empty-string prefix turns a null result into the text "null" instead of passing null
        // on.
        String vDeviceInfo = "" + SystemUtil.getSystemInfo(getContext());

        // Any exception while encrypting or building the chain is printed and dropped, with no
        // message to the user.
        try {
            // Each field is RSA-encrypted separately, the constants included. The literal
            // "password" and the two 32-character random strings go unencrypted.
            repository.login(RsaUtil.encrypt2(vUserName), RsaUtil.encrypt2("0"), RsaUtil.encrypt2("0"), RsaUtil.encrypt2("2"), RsaUtil.encrypt2(vDeviceToken), RsaUtil.encrypt2(vDeviceInfo), RsaUtil.encrypt2(vPassword),
                    "password", randomString(32), randomString(32))
                    .flatMap(new Function<LoginTokenEntity, ObservableSource<UserInfo>>() {
                        @Override
                        public ObservableSource<UserInfo> apply(LoginTokenEntity loginTokenEntity) throws Exception {
                            // The token is stored before user info is fetched; handleError clears
                            // it again if any step fails.
                            AppApplication.getInstance().setLoginToken(loginTokenEntity);
                            return repository.getUserInfo2();
                        }
                    })
                    .compose(RxSchedulers.applySchedulers())
                    .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDefaultProgressDialog();
                        }
                    })
                    .doFinally(() -> {
                        //关闭loading
                        super.dismissProgressDialog();
                    })
                    .subscribe(new ResultObserver<UserInfo>() {
                        @Override
                        public void handleResult(UserInfo result) {
                            AppApplication.getInstance().setUserInfo(result);
                            initSwipeLayout();
                        }

                        @Override
                        public void handleError(String msg, int code) {
                            //清空用户信息
                            AppApplication.getInstance().setLoginToken((LoginTokenEntity) null);
                            // Code 2 gets a blocking dialog; every other error gets only a short
                            // toast.
                            if (code == 2) {
                                showSimpleMessageDialog(msg);
                            } else {
                                ToastUtil.showShort(msg);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //登录成功后绑定推送注册 ID 并返回
    public void initSwipeLayout() {
        // The binding check's Boolean result is ignored and errors are only printed, so a failed
        // bind does not undo the login.
        String vRegistrationId = JPushInterface.getRegistrationID(AppApplication.getInstance().getApplicationContext());
        repository
                .checkBind(
                        repository.getUserInfo().getAppUId(),
                        vRegistrationId)
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .compose(RxSchedulers.applySchedulers())

                .doFinally(() -> {
                    super.goBack();
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                }, (throwable) -> {
                    throwable.printStackTrace();
                });

    }


    public static String randomString(int length) {
        // SecureRandom picks each character uniformly from 62 symbols. Length 32 gives about 190
        // bits (32 × log2 62); zero or a negative length gives an empty string.
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(chars.length());
            sb.append(chars.charAt(number));
        }
        return sb.toString();
    }
}
