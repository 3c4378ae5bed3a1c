/*
 * Runs the first step of password recovery: the user enters an 11-character phone number, requests
 * an SMS code, types the code, and moves on to the reset step with both values. Text watchers on
 * the two fields keep the next-step button enabled only while the phone field is exactly 11
 * characters and the code is at most 6. Requesting a code disables the request label and calls the
 * repository; on success a 60-second countdown starts and restores the label when it ends. Both Rx
 * streams are bound to this fragment's lifecycle, so they stop at ON_DESTROY.
 */
package com.belvalin.android.mobilerenji.ui.account.modifypassword;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.text.Editable;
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

import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.PhoneUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCodeResult;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;

import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class ModifyPasswordFragment_1 extends SwipeBackFragment {

    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;

    /**
     * Created in onCreate and cleared in onPause, so it must exist before the first pause.
     */
    private CompositeSubscription disposables;

    /**
     * Shared repository instance used to send the SMS code.
     */
    private AppRepository userRepository = AppRepositoryImpl.getInstance();

    /**
     * Lifecycle source tied to this fragment. Both streams compose bindUntilEvent(ON_DESTROY) from
     * it, so their view-touching callbacks stop once the fragment is destroyed.
     */
    com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    /**
     * Builds the fragment with an empty arguments bundle, because step one takes no inputs.
     */
    public static ModifyPasswordFragment_1 newInstance() {
        ModifyPasswordFragment_1 fragment = new ModifyPasswordFragment_1();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeSubscription();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_password_1, container, false);
        setupTitleBar(view, getString(R.string.retrieve_password));
        // Binding must come before the listener setup below, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        etVerificationCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Pressing Done on the code field runs the same validation as the next-step
                // button. Returning false leaves the action unconsumed, so the default IME
                // handling still runs.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    validateAndNext();
                }
                return false;
            }
        });

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit that leaves fewer than 11 characters resets the star label to "*",
                // replacing whatever text it held; validateAndNext reads this label.
                if (editable.toString().length() < 11) {
                    tvStar.setText("*");
                }
                // The button is enabled only when the phone is exactly 11 characters and the code
                // is at most 6. For example, 11 phone characters with an empty code enables it,
                // while 10 or 12 phone characters disable it.
                if (editable.length() == 11 && etVerificationCode.getText().length() <= 6) {
                    setNextButtonEnabled(true);
                } else {
                    setNextButtonEnabled(false);
                }
            }
        });

        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the phone watcher, so typing in either field re-evaluates the button; a
                // 7-character code disables it even with a valid phone.
                if (editable.length() <= 6 && etUsername.getText().length() == 11) {
                    setNextButtonEnabled(true);
                } else {
                    setNextButtonEnabled(false);
                }
            }
        });

        return attachContent(view);
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_next_step})
    public void onClick(View view) {
        // One handler serves both bound views and dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                requestVerificationCode();
                break;

            case R.id.btn_next_step:
                validateAndNext();
                break;
        }
    }

    private void requestVerificationCode() {
        Logger.debug("attemptGetVeriCode");
        String username = etUsername.getText().toString();
        // The phone is checked before any network call; an invalid number shows a dialog and
        // leaves the request label untouched.
        if (!PhoneUtils.isValidPhone(username)) {
            showMessageDialog(null, "手机号码不正确");
            return;
        }
        requestSmsCode(username);
    }

    private void requestSmsCode(final String mobilePhone) {
        // The label is dimmed and made unclickable before the request, so repeated taps cannot
        // send a second SMS while one is pending. Each failure branch below undoes these three
        // changes.
        tvGetVerificationCode.setText("正在获取……");
        tvGetVerificationCode.setAlpha(0.5f);
        tvGetVerificationCode.setClickable(false);
        // Passes a fixed type string together with the phone. Lifecycle binding is composed before
        // applySchedulers, and results arrive through ResultObserver's handleResult or
        // handleError.
        userRepository.sendSmsCode("ResetAppUserPasswordSafe", mobilePhone)
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<DtoPhoneSmsCodeResult>() {
                    @Override
                    public void handleResult(DtoPhoneSmsCodeResult rc) {
                        String success = rc.getCode();
                        String msg = rc.getMsg();
                        // Code "1" is the only success value. Success leaves the label disabled
                        // and hands control to startCountdown; any other code shows the server
                        // message and restores the label.
                        if ("1".equals(success)) {
                            startCountdown();
                        } else {
                            ToastUtil.showShort(msg);
                            tvGetVerificationCode.setAlpha(1);
                            tvGetVerificationCode.setClickable(true);
                            tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                        }
                    }

                    @Override
                    public void handleError(String msg, int code) {
                        // The error path mirrors the rejected-result branch, so the user can
                        // retry.
                        ToastUtil.showShort(msg);
                        tvGetVerificationCode.setAlpha(1);
                        tvGetVerificationCode.setClickable(true);
                        tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                    }
                });
    }


    /**
     * Checks run in order: valid phone, then the star label not showing the unregistered text,
     * then a non-empty code; the first failing check shows its dialog and stops. The watchers let
     * the button enable with an empty code, so this emptiness check is what blocks it.
     */
    private void validateAndNext() {
        String etAccountStr = etUsername.getText().toString();
        boolean isPhone = PhoneUtils.isValidPhone(etAccountStr);
        if (isPhone) {
            String tvStarStr = tvStar.getText().toString();
            if (!tvStarStr.equals("未注册")) {
                String etVeriStr = etVerificationCode.getText().toString();
                if (!TextUtils.isEmpty(etVeriStr)) {
                    // The keyboard is hidden before navigating so it does not stay over the next
                    // fragment.
                    KeyboardUtils.hideKeyboard(etVerificationCode, getContext());
                    goToResetStep();
                } else {
                    showSimpleMessageDialog("验证码不能为空!");
                }
            } else {
                showSimpleMessageDialog("该手机号码号码未注册!");
            }
        } else {
            showSimpleMessageDialog("手机号码不正确！");
        }
    }

    public void goToResetStep() {
        // Reads the phone and code as entered at the moment of navigation. Step two stores them as
        // arguments and sends them with the new password.
        ModifyPasswordFragment_2 fragment = ModifyPasswordFragment_2.newInstance(etUsername.getText().toString(),
                etVerificationCode.getText().toString());
        activityCallback.startFragment(this, fragment);
    }

    public void startCountdown() {
        // interval(0, 1, SECONDS) emits 0, 1, 2, … starting immediately, and takeUntil passes the
        // matching item through before completing. Trace: tick 0 shows 60s and tick 59 shows 1s.
        // At tick 60, 60-60 == 0 is true, so 0s is shown and the stream completes, giving 61
        // emissions over 60 seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        long millis = 60 - aLong;
                        return millis == 0;
                    }
                }).compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        //开始计时的时候,设置为不可点击，半透明
                        tvGetVerificationCode.setAlpha(0.5f);
                        tvGetVerificationCode.setClickable(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Converts the tick count into seconds left; for example, tick 15 shows
                        // 45s.
                        long millis = 60 - (Long) o;
                        tvGetVerificationCode.setText(millis + "s后可重发");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Completion can arrive when the fragment is no longer attached to a
                        // context, where getString would fail, so the reset is skipped then.
                        if (getContext() != null) {
                            tvGetVerificationCode.setAlpha(1);
                            tvGetVerificationCode.setClickable(true);
                            tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        // Clears the subscription container and hides the keyboard before super.onPause, so the
        // keyboard does not linger when the user leaves the screen.
        disposables.clear();
        KeyboardUtils.hideKeyboard(etVerificationCode, getContext());
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding dismisses the keyboard; becoming visible again leaves it alone.
        if (hidden) {
            KeyboardUtils.hideKeyboard(etVerificationCode, getContext());
        }
    }

    /**
     * Alpha, enabled state and clickability change together, with alpha 0.5 as the disabled look,
     * the same value used on the request label.
     */
    public void setNextButtonEnabled(boolean enabled) {
        if (enabled) {
            btnNextStep.setAlpha(1);
            btnNextStep.setEnabled(true);
            btnNextStep.setClickable(true);
        } else {
            btnNextStep.setAlpha(0.5f);
            btnNextStep.setEnabled(false);
            btnNextStep.setClickable(false);
        }
    }
}
