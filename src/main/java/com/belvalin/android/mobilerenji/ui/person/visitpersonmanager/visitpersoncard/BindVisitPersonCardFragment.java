/*
 * Shows a visit person's name and ID card number and lets the user bind a card to that person. The
 * person arrives as a parcelable argument read in onCreate, the views are bound in onCreateView,
 * and they are filled in onStart. Tapping the code link checks the phone number and asks the
 * server for an SMS code; on success it starts a 60-second countdown that locks the link. Tapping
 * the confirm button validates the inputs and submits an addRelatedUser request with most fields
 * RSA-encrypted. The countdown subscription is kept in a field so onDestroyView can dispose it
 * before the views are unbound.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.data.entity.ResultBean;
import com.belvalin.android.mobilerenji.data.entity.VisitPersonsInfoBean;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.PasswordUtils;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BindVisitPersonCardFragment extends SwipeBackFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_Id_card)
    TextView tvIdCard;
    @BindView(R.id.rd_card_self)
    RadioButton rdCardSelf;
    @BindView(R.id.rd_card_publish)
    RadioButton rdCardPulish;
    @BindView(R.id.rd_cardtype_group)
    RadioGroup rdCardtypeGroup;
    @BindView(R.id.etCardNum)
    EditText etCardNum;
    @BindView(R.id.etPhoneNum)
    EditText etPhoneNum;
    @BindView(R.id.etVerCode)
    EditText etVerCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.btnSure)
    Button btnSure;

    Unbinder unbinder;

    /**
     * Tied to this fragment's own lifecycle; the countdown uses it so its stream ends at
     * ON_DESTROY.
     */
    LifecycleProvider<Lifecycle.Event> lifecycleProvider =
            AndroidLifecycle.createLifecycleProvider(this);
    /**
     * Holds the running countdown and is set in the countdown's onSubscribe, so onDestroyView can
     * stop it; it stays null until a code request has succeeded.
     */
    private Disposable countdownDisposable;
    /**
     * Read from the arguments in onCreate; it stays null when no arguments were set, and
     * submitBindCard then returns without doing anything.
     */
    VisitPersonsInfoBean.VisitPersonInfoBean visitPersonInfo;

    /**
     * The person travels in the fragment's arguments under the key infoBean, the same key onCreate
     * reads, so it is kept with the fragment's argument bundle rather than only in a field.
     */
    public static BindVisitPersonCardFragment newInstance(VisitPersonsInfoBean.VisitPersonInfoBean infoBean) {

        BindVisitPersonCardFragment fragment = new BindVisitPersonCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("infoBean", infoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            visitPersonInfo = args.getParcelable("infoBean");
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_bind_visit_person_card, container, false);
        setupTitleBar(contentView, "绑定就诊卡");

        // The returned Unbinder must be kept because onDestroyView releases the view references
        // through it.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, not only when the view is first built, so the two labels are set
        // again each time the fragment starts.
        showPersonInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the countdown before unbinding keeps its callbacks from writing to tvGetCode
        // after unbind has cleared that field.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.tvGetCode, R.id.btnSure})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvGetCode:
                // get verification code

                String phoneNumber = etPhoneNum.getText().toString();
                // The same phone check guards the submit path, so a number rejected here is also
                // rejected on submit.
                if (PasswordUtils.isValidPhone(phoneNumber)) {
                    requestVerifyCode(phoneNumber);
                } else {
                    ToastUtil.showShort("请输入正确手机号码");
                }

                break;
            case R.id.btnSure:
                // submit request

                submitBindCard();
                break;
        }

    }

    private void showPersonInfo() {
        tvName.setText(visitPersonInfo.getName());
        tvIdCard.setText(visitPersonInfo.getIDCard());
    }

    private void requestVerifyCode(String phone) {
        Map<String, Object> request = new HashMap<>();

        // Requests are a method name plus a positional params list; here the single param is a map
        // carrying the app id, an empty PatientId and the phone number.
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("AppId", AppConstants.APP_ID);
        reqMap.put("PatientId", "");
        reqMap.put("phone", phone);
        List<Object> params = new ArrayList<>();
        params.add(reqMap);

        request.put("method", "GetSmsVerifyCode");
        request.put("params", params);

        // doFinally closes the progress dialog that onSubscribeHook opened, whether the call
        // succeeds, fails or is disposed.
        AppRepositoryImpl.getInstance()
                .submitRefund(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissProgressDialog())
                .subscribe(new ResultObserver<ResultBean>() {
                    @Override
                    public void onSubscribeHook(Disposable disposable) {
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(ResultBean result) {

                        //60s counting
                        if (getView() != null) {
                            // The view check skips the countdown when the response arrives after
                            // the view is gone, since the countdown writes to tvGetCode.
                            startCountdown();
                        }
                    }

                    @Override
                    public void handleError(String message, int whichPrt) {
                        // A whichPrt of 2 shows the message in a dialog; any other value shows it
                        // as a short toast.
                        if (whichPrt == 2) {
                            showSimpleMessageDialog(message);
                        } else {
                            ToastUtil.showShort(message);
                        }

                    }
                });
    }

    /**
     * Checks run in this order: person present, valid phone, non-empty code, then non-empty card
     * number after trimming. The first failure shows its toast and returns without sending
     * anything.
     */
    private void submitBindCard() {

        if (visitPersonInfo == null) {
            return;
        }

        String phoneNumber = etPhoneNum.getText().toString();

        if (!PasswordUtils.isValidPhone(phoneNumber)) {
            ToastUtil.showShort("请输入正确的手机号");
            return;
        }

        String vcode = etVerCode.getText().toString();
        if (TextUtils.isEmpty(vcode)) {
            ToastUtil.showShort("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(etCardNum.getText().toString().trim())) {
            ToastUtil.showShort("请输入卡号");
            return;
        }

        // Only the first radio button is tested. When it is checked the type is 0; in every other
        // case, including when neither button is checked, the type is 1 with the other card name.
        String cardName = rdCardSelf.isChecked() ? "自费卡" : "医保卡";
        String cardType = rdCardSelf.isChecked() ? "0" : "1";

        Map<String, Object> request = new HashMap<>();

        Map<String, Object> reqMap = new HashMap<>();
        reqMap.put("Id", visitPersonInfo.getId());
        reqMap.put("IsMain",0);
        // Name, gender, phone, ID number, card type, card number and relationship go through
        // RsaUtil.encrypt2. Id, IsMain, the SMS code, birthday, address, IDCardType and
        // CardTypeName are sent as plain values.
        reqMap.put("name", RsaUtil.encrypt2(visitPersonInfo.getName()));
        // Appending an empty string turns the value into its text form before encryption; for
        // example, a gender of 1 is encrypted as the string 1.
        reqMap.put("Gender", RsaUtil.encrypt2(visitPersonInfo.getGender() + ""));
        reqMap.put("phone", RsaUtil.encrypt2(phoneNumber));
        reqMap.put("mobileCode", vcode);
        reqMap.put("idCardNo", RsaUtil.encrypt2(visitPersonInfo.getIDCard()));
        reqMap.put("Birthday", visitPersonInfo.getBirthday());
        reqMap.put("CardType", RsaUtil.encrypt2(cardType));
        reqMap.put("cardNo", RsaUtil.encrypt2(etCardNum.getText().toString().trim()));
        reqMap.put("Relationship", RsaUtil.encrypt2(visitPersonInfo.getRelated() + ""));
        reqMap.put("address", visitPersonInfo.getAddress());
        // an empty e-mail is sent as is, otherwise encrypted
        if (TextUtils.isEmpty(visitPersonInfo.getEmail())) {
            reqMap.put("email", visitPersonInfo.getEmail());
        } else {
            reqMap.put("email", RsaUtil.encrypt2(visitPersonInfo.getEmail()));
        }
        reqMap.put("IDCardType", visitPersonInfo.getIDCardType());
        reqMap.put("CardTypeName", cardName);


        // The params are a plain list, so each value is identified only by its position: the app
        // id, null, the person map, then 0.
        List<Object> params = new ArrayList<>();
        params.add(AppConstants.APP_ID);
        params.add(null);
        params.add(reqMap);
        params.add(0);

        request.put("method", "addRelatedUser");
        request.put("params", params);


        AppRepositoryImpl.getInstance()
                .submitOrder(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    dismissProgressDialog();
                })
                .subscribe(new ResultObserver<ResultBean>() {
                    @Override
                    public void onSubscribeHook(Disposable disposable) {
                        showDefaultProgressDialog();
                    }

                    @Override
                    public void handleResult(ResultBean result) {

                        // A result of "1" counts as success: the hosting activity is finished and
                        // a success toast is shown. Any other result shows the server's message
                        // and leaves the form filled for another try.
                        if (result.getResult().equals("1")) {
                            getActivity().finish();
                            ToastUtil.showShort("绑定就诊卡成功");
                        } else {
                            ToastUtil.showShort(result.getMessage());
                        }

                    }

                    @Override
                    public void handleError(String message, int whichPrt) {
                        if (whichPrt == 2) {
                            showSimpleMessageDialog(message);
                        } else {
                            ToastUtil.showShort(message);
                        }
                    }
                });
    }

    /**
     * interval emits 0, 1, 2 and so on, one second apart, starting at once. takeUntil lets through
     * the tick where 60 minus the tick is 0 and then completes, so 61 ticks show 60s down to 0s
     * before onComplete restores the link.
     */
    private void startCountdown() {
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return 60 - aLong == 0;
                    }

                })
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        tvGetCode.setAlpha(0.5f);
                        tvGetCode.setClickable(false);
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateCountdown(aLong);
                    }

                    void updateCountdown(Long time) {
                        // For example, tick 0 shows 60s and tick 45 shows 15s.
                        tvGetCode.setText((60 - time) + "s后可重发");
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {
                        Logger.error("BindVisitPersonCardFragment", "onComplete(BindVisitPersonCardFragment.java:306)1 onComplete");
                        // The check skips restoring the link when the fragment is no longer
                        // attached to a context.
                        if (getContext() != null) {
                            Logger.error("BindVisitPersonCardFragment", "onComplete(BindVisitPersonCardFragment.java:306)2 onComplete");
                            tvGetCode.setAlpha(1.0f);
                            tvGetCode.setClickable(true);
                            tvGetCode.setText(getString(R.string.get_verification_code));
                        }
                    }
                });

    }
}
