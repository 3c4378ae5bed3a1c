/*
 * Binds a patient by ID card, name, phone number and SMS code. The send button checks the phone
 * format, requests a code for "NutritionOrder" from the repository, and then locks itself for a
 * 60-second countdown. Save checks the fields in order and posts a DtoAddFoodUser. On success it
 * writes the ID card into FoodViewModel's patient id and goes back; MealFragment observes that id
 * to reload its menu. ButterKnife binds the views in onCreateView and unbinds them in
 * onDestroyView.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ViewModels;
import com.belvalin.android.mobilerenji.data.AppRepository;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.DtoAddFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCodeResult;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.PhoneUtils;
import com.belvalin.android.mobilerenji.util.StatusBarUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import java.util.concurrent.TimeUnit;

public class SubmitToBindFragment extends SwipeBackFragment {

    @BindView(R.id.etName)
    AppCompatEditText etName;

    @BindView(R.id.etIdCard)
    AppCompatEditText etIdCard;

    @BindView(R.id.etPhoneNumber)
    AppCompatEditText etPhoneNumber;

    @BindView(R.id.etSmsCode)
    AppCompatEditText etSmsCode;

    @BindView(R.id.btnSendCode)
    TextView btnSendCode;

    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Returned by ButterKnife.bind and used once in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Obtained the same way MealFragment obtains its FoodViewModel; bindUser reads the union id
     * from it and writes the patient id into it.
     */
    FoodViewModel viewModel;

    AppRepository repository = AppRepositoryImpl.getInstance();

    /**
     * Tied to the fragment rather than its view, so a bind request started here outlives a
     * destroyed view until the fragment itself is destroyed.
     */
    com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    @BindView(R.id.topBar)
    View topBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModels.getViewModel(getContext(), FoodViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_food_submit_bind, container, false);
        // Binding must come first, because topBar and both buttons below are injected by it.
        unbinder = ButterKnife.bind(this, view);

        StatusBarUtils.fitStatusBar(topBar);
        setupTitleBar(topBar, "绑定住院信息");
        btnSendCode.setOnClickListener(v -> sendSmsCode());
        btnSave.setOnClickListener(v -> submitBindInfo());
        return attachContent(view);
    }

    private void submitBindInfo() {
        String idCard = etIdCard.getText().toString();
        String name = etName.getText().toString();
        String phone = etPhoneNumber.getText().toString();
        String code = etSmsCode.getText().toString();
        // Checks run in this order and stop at the first failure with a toast. The phone number is
        // only checked for being non-empty here; its format is checked in sendSmsCode.
        if (!PhoneUtils.isIdCard(idCard)) {
            ToastUtil.showShort("您的身份证填写不正确");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("验证码不能为空");
            return;
        }
        bindUser(idCard, name, phone, code);
    }

    private void sendSmsCode() {
        String phoneNumber = etPhoneNumber.getText().toString();
        if (!PhoneUtils.isPhoneNumber(phoneNumber)) {
            showMessageDialog(null, "手机号码不正确");
            return;
        }
        // The business id "NutritionOrder" matches the one bindUser sends. The request runs on the
        // io scheduler, results come back on the main thread, and the stream ends when the view is
        // destroyed.
        repository.verifySmsCode("NutritionOrder", phoneNumber)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider(getViewLifecycleOwner()).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ResultObserver<DtoPhoneSmsCodeResult>() {
                    @Override
                    public void onSubscribeHook(Disposable d) {
                        // The button is disabled as soon as the request is subscribed, so repeated
                        // taps cannot send a second request before the reply.
                        showSendingState();
                    }

                    @Override
                    public void handleResult(DtoPhoneSmsCodeResult result) {
                        // Only a successful reply starts the countdown. A rejected one shows the
                        // server's message and re-enables the button at once.
                        if (result.isSucess()) {
                            startCountdown();
                        } else {
                            ToastUtil.showShort(result.getMsg());
                            resetSendButton();
                        }
                    }

                    @Override
                    public void handleError(String message, int code) {
                        ToastUtil.showShort(message);
                        resetSendButton();
                    }
                });
    }

    private void bindUser(String idCard, String name, String phone, String code) {
        DtoAddFoodUser dto = new DtoAddFoodUser();
        dto.setAppId(AppConstants.clientId);
        dto.setBusinessId("NutritionOrder");
        dto.setIdentificationCard(idCard);
        dto.setName(name);
        dto.setPhoneNumber(phone);
        dto.setSmsCode(code);
        dto.setType(0);
        dto.setUnionid(viewModel.getUnionId().getValue());

        // doFinally dismisses the progress dialog after success, after an error, and when the
        // lifecycle binding ends the stream.
        repository.addFoodUser(dto)
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doFinally(this::dismissProgressDialog)
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribeHook(Disposable d) {
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(Object result) {
                        // Setting the patient id to the ID card is what makes observers such as
                        // MealFragment load that patient's menu.
                        viewModel.getPatientId().setValue(idCard);
                        goBack();
                    }

                    @Override
                    public void handleError(String message, int code) {
                        showMessageDialog(null, message);
                    }
                });
    }

    private void showSendingState() {
        btnSendCode.setText("正在获取...");
        btnSendCode.setAlpha(0.5f);
        btnSendCode.setClickable(false);
    }

    /**
     * interval emits 0 at once and then one value per second. takeUntil lets the value that meets
     * the test through, so values 0 to 60 arrive over 60 seconds, showing 60s down to 0s before
     * completing.
     */
    private void startCountdown() {
        // Ticks once per second and completes after 60 seconds
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return 60 - aLong == 0;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // Ends with the view, on the main thread, so no second already on its way reaches
                // the views onDestroyView unbinds.
                .compose(AndroidLifecycle.createLifecycleProvider(getViewLifecycleOwner()).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the button disabled for the whole countdown.
                        btnSendCode.setAlpha(0.5f);
                        btnSendCode.setClickable(false);
                    }

                    @Override
                    public void onNext(Object value) {
                        updateCountdown((Long) value);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // resetSendButton calls getString, which needs an attached context.
                        // Completion can also come from the lifecycle binding ending the stream,
                        // not only from the 60th tick.
                        if (getContext() != null) {
                            resetSendButton();
                        }
                    }

                    void updateCountdown(Long i) {
                        // At value 15 the label reads 45 followed by the resend text.
                        btnSendCode.setText(60 - i + "s后可重发");
                    }
                });
    }

    private void resetSendButton() {
        btnSendCode.setAlpha(1.0f);
        btnSendCode.setClickable(true);
        // Restores the label that was replaced by "正在获取..." and the countdown.
        btnSendCode.setText(getString(R.string.get_verification_code));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, and a second unbind throws.
        unbinder.unbind();
    }
}
