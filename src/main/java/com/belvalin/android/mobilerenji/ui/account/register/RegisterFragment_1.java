/*
 * First step of sign-up: it collects an 11-character phone number and an SMS code, asks the
 * repository to send the code, and enables the next-step button from the two fields' lengths.
 * Tapping the code link checks the phone, disables the link and calls sendSmsCode; a success code
 * starts a 60-second countdown that turns the link back on, and any failure turns it back on at
 * once. The next-step button or the keyboard's done action runs submitStepOne, which checks the
 * inputs and then passes phone and code to RegisterFragment_2 through activityCallback. Rx streams
 * stop at the fragment's ON_DESTROY event through lifecycleProvider.
 */
package com.belvalin.android.mobilerenji.ui.account.register;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCodeResult;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.rx.RxSchedulers;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.PhoneUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class RegisterFragment_1 extends SwipeBackFragment {
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.tv_star)
    TextView tvStar;

    /**
     * Supplies bindUntilEvent(ON_DESTROY) to both the SMS request and the countdown, so neither
     * keeps calling into the views once the fragment is destroyed.
     */
    LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Created in onCreate and cleared in onPause.
     */
    private CompositeSubscription disposables;
    /**
     * Repository instance used for the SMS-code request.
     */
    private AppRepository apiService = AppRepositoryImpl.getInstance();

    /**
     * Arguments start as an empty Bundle, so this step needs no input.
     */
    public static RegisterFragment_1 newInstance() {
        RegisterFragment_1 fragment_1 = new RegisterFragment_1();
        Bundle bundle = new Bundle();
        fragment_1.setArguments(bundle);
        return fragment_1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeSubscription();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_1, container, false);
        ButterKnife.bind(this, rootView);
        setupTitleBar(rootView,getString(R.string.register));

        // Only IME_ACTION_DONE submits, but the listener returns true for every action, so the
        // editor consumes all of them.
        etVerificationCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE)
                    submitStepOne();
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
                // Any edit that leaves fewer than 11 characters puts "*" back in tvStar, and
                // submitStepOne reads tvStar's text.
                if(s.toString().length()<11){
                    tvStar.setText("*");
                }
                // Enables the button only for an 11-character phone and a code of at most 6
                // characters; for example 11 characters with code "1234" enables it, and 10
                // characters disables it whatever the code is.
                if (s.length() == 11 && etVerificationCode.getText().length() <= 6)
                    setNextButtonEnabled(true);
                else
                    setNextButtonEnabled(false);
            }
        };
        etUsername.addTextChangedListener(textWatcher);

        // Repeats the same rule from the code field, because each watcher runs only when its own
        // field changes and both must re-check the pair.
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length()<=6&&etUsername.getText().length()==11)
                    setNextButtonEnabled(true);
                else
                    setNextButtonEnabled(false);
            }
        });
        return attachContent(rootView);
    }

    /**
     * Reached through the binding's click listeners, keyed on the view id.
     */
    @OnClick({R.id.tv_get_verification_code, R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                requestVerificationCode();
                break;

            case R.id.btn_next_step:
                submitStepOne();
                break;
        }
    }

    /**
     * An invalid phone shows a dialog and sends nothing.
     */
    private void requestVerificationCode() {
        Logger.debug("attemptGetVeriCode");
        String phone = etUsername.getText().toString();
        if (!PhoneUtils.isValidPhone(phone)) {
            showMessageDialog(null, "手机号码不正确");
            return;
        } else {
            sendSmsCode(phone);
        }
    }

    private void sendSmsCode(String phone) {
        // The link is dimmed and made unclickable before the request, so taps during the call
        // cannot send a second request.
        tvGetVerificationCode.setText("正在获取……");
        tvGetVerificationCode.setAlpha(0.5f);
        tvGetVerificationCode.setClickable(false);
        // The fixed type string goes to the repository with the phone; applySchedulers runs before
        // subscribe, so the callbacks below touch the views.
        apiService.sendSmsCode("RegisterAppUserSafe", phone)
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .compose(RxSchedulers.<DtoPhoneSmsCodeResult>applySchedulers())
                .subscribe(new ResultObserver<DtoPhoneSmsCodeResult>() {
                    @Override
                    public void handleResult(DtoPhoneSmsCodeResult dtoPhoneSmsCodeResult) {
                        String code = dtoPhoneSmsCodeResult.getCode();
                        String msg = dtoPhoneSmsCodeResult.getMsg();
                        // Only the code "1" counts as success. The countdown then keeps the link
                        // disabled, and any other code shows the server message and restores the
                        // link.
                        if ("1".equals(code)) {
                            //获取验证码成功
                            startCountdown();
                        } else {
                            ToastUtil.showShort(msg);
                            //恢复tvGetVerificationCode状态
                            tvGetVerificationCode.setAlpha(1.0f);
                            tvGetVerificationCode.setClickable(true);
                            tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                        }
                    }

                    // A failed request restores the link the same way a non-success code does, so
                    // the user can retry.
                    @Override
                    public void handleError(String errorMsg, int errorCode) {
                        ToastUtil.showShort(errorMsg);
                        //恢复tvGetVerificationCode状态
                        tvGetVerificationCode.setAlpha(1.0f);
                        tvGetVerificationCode.setClickable(true);
                        tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                    }
                });
    }

    /**
     * Checks run in this order: phone format first, then whether tvStar reads as already
     * registered, then a non-empty code; only the last branch hides the keyboard and moves on. The
     * code's content is not checked here.
     */
    private void submitStepOne() {
        if (!PhoneUtils.isValidPhone(etUsername.getText().toString())) {
            showSimpleMessageDialog("手机号码不正确！");
        }
        else if(tvStar.getText().toString().equals("已注册")){
            showSimpleMessageDialog("该手机号码号码已经注册!");
        }
        else if (TextUtils.isEmpty(etVerificationCode.getText().toString())) {
            showSimpleMessageDialog("验证码不能为空!");
        } else {
            KeyboardUtils.hideKeyboard(etVerificationCode, getContext());
            goToSecondStep();
        }
    }

    /**
     * The raw field texts become RegisterFragment_2's arguments.
     */
    public void goToSecondStep() {
        RegisterFragment_2 fragment_2 = RegisterFragment_2.newInstance(etUsername.getText().toString(),
                etVerificationCode.getText().toString());
        activityCallback.navigateTo(this, fragment_2);
    }


    /**
     * interval(0, 1s) emits 0, 1, 2… with the first at once, and takeUntil passes the item that
     * makes the predicate true, at 60, before completing. That gives 61 ticks, so the text runs
     * from "60s" down to "0s" and then onComplete restores the link.
     */
    public void startCountdown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return (60 - aLong == 0);
                    }
                })
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Repeats the disabled state set in sendSmsCode, so the link stays off for
                        // the whole countdown.
                        tvGetVerificationCode.setAlpha(0.5f);
                        tvGetVerificationCode.setClickable(false);

                    }

                    @Override
                    public void onNext(Object o) {
                        // Each tick is a Long from interval, cast back here because the Observer
                        // is raw.
                        updateCountdownText((Long) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // getString needs an attached context, so the link is left as it is when
                        // the fragment is already detached.
                        if (getContext() != null) {
                            tvGetVerificationCode.setAlpha(1.0f);
                            tvGetVerificationCode.setClickable(true);
                            tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                        }
                    }

                    public  void updateCountdownText(Long number) {
                        //倒计时
                        long time = 60- number;
                        tvGetVerificationCode.setText(time+"s后可重发");
                    }
                });
    }

    @Override
    public void onPause() {
        // Clears the composite and hides the keyboard before the superclass pauses.
        disposables.clear();
        KeyboardUtils.hideKeyboard(etVerificationCode, getContext());
        super.onPause();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hides the keyboard only when the fragment becomes hidden, not when it is shown again.
        if (hidden) {
            KeyboardUtils.hideKeyboard(etVerificationCode, getContext());
        }
    }

    /**
     * Alpha, enabled and clickable always change together, so a dimmed button never takes taps.
     */
    public void setNextButtonEnabled(boolean isEnabled) {
        if (isEnabled) {
            btnNextStep.setAlpha(1.0f);
            btnNextStep.setEnabled(true);
            btnNextStep.setClickable(true);
        } else {
            btnNextStep.setAlpha(0.5f);
            btnNextStep.setEnabled(false);
            btnNextStep.setClickable(false);
        }
    }
}
