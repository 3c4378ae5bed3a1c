/*
 * Collects a patient's details on one screen and binds a health card through the remote API, using
 * the application's token. onCreate wires the views and requests a configurable notice at once,
 * which is shown in tvNote and in a dialog. The phone field feeds requestVerificationCode, which
 * on success starts a 60-second resend countdown. The submit button and the email field's Done key
 * both run attemptSubmit, which validates the form and then calls submitAddCard. The selected ID
 * type, held in selectedCardType, decides whether the birthday field is shown, whether the number
 * gets the ID-card check, and where the submitted birthday comes from. Network calls share one
 * CompositeSubscription that onDestroy clears.
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.AddCardInfo;
import com.belvalin.android.mobilerenji.data.entity.EntityAddCard;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.DebouncedClickListener;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.PhoneUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.CardItemForSelect;
import com.belvalin.android.mobilerenji.widget.CardItemView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Helpers called here without a qualifier, such as goBack, showMessageDialog and the progress
 * dialog methods, come from BaseSwipeBackActivity or its ancestors.
 */
public class AddHealthCardActivity extends BaseSwipeBackActivity {

    @BindView(R.id.carditem_idcard)
    CardItemView carditemIdcard;
    @BindView(R.id.carditem_phone)
    CardItemView carditemPhone;
    @BindView(R.id.carditem_content_code)
    EditText carditemContentCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.carditem_address)
    CardItemView carditemAddress;
    @BindView(R.id.rd_card_self)
    RadioButton rdCardSelf;
    @BindView(R.id.rd_card_pulish)
    RadioButton rdCardPulish;
    @BindView(R.id.rd_cardtype_group)
    RadioGroup rdCardtypeGroup;
    @BindView(R.id.carditem_name)
    CardItemView carditemName;
    @BindView(R.id.rd_sex_m)
    RadioButton rdSexM;
    @BindView(R.id.rd_sex_f)
    RadioButton rdSexF;
    @BindView(R.id.rd_sex_group)
    RadioGroup rdSexGroup;
    @BindView(R.id.carditem_cardnum)
    CardItemView carditemCardnum;
    @BindView(R.id.et_relationship)
    Spinner etRelationship;
    @BindView(R.id.carditem_email)
    CardItemView carditemEmail;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.rd_sex_unknown)
    RadioButton rdSexUnknown;
    /**
     * Holds the RxJava 1 subscriptions of the three network calls (notice, SMS code and submit) so
     * onDestroy can unsubscribe them together. The RxJava 2 countdown is bound to
     * lifecycleProvider instead.
     */
    private CompositeSubscription compositeDisposable;

    @BindView(R.id.tv_type_of_id)
    CardItemForSelect btnTypeOfID;

    /**
     * Built during field initialisation from this activity's lifecycle. startCountdown uses it to
     * dispose the timer at ON_DESTROY.
     */
    LifecycleProvider<Lifecycle.Event> lifecycleProvider
            = AndroidLifecycle.createLifecycleProvider(this);

    @BindView(R.id.tv_birthday)
    CardItemForSelect btnBirthday;

    /**
     * Follows the order of CardType.values(). The picker's first-column index is used directly as
     * an index into this list, so reordering the enum changes which type each row selects.
     */
    private List<CardType> cardTypes = Arrays.asList(CardType.values());
    private OptionsPickerView<CardType> cardTypePicker;//证件类型选择器
    private com.bigkoo.pickerview.view.TimePickerView birthdayPicker;//出生日期选择器
    /**
     * Set to the first card type in onCreate and replaced only by a picker selection. validateForm
     * and submitAddCard read its value, label and code.
     */
    private CardType selectedCardType;


    /**
     * ButterKnife.bind must run after setContentView so the bound fields exist before any listener
     * or loadNotice uses them. compositeDisposable must be created before loadNotice adds its
     * subscription.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_health_card);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("");//设置默认的标题不显示
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("绑定就诊卡");

        compositeDisposable = new CompositeSubscription();
        loadNotice();
        btnEdit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                attemptSubmit();
            }
        });

        // Returning true marks every editor action on the email field as handled, so Done submits
        // and any other action does nothing.
        carditemEmail.getItemContent().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    attemptSubmit();
                }
                return true;
            }
        });
        tvGetVerificationCode.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                requestVerificationCode();
            }
        });

        //初始化证件类型
        selectedCardType = cardTypes.get(0);
        // The birthday starts hidden, which matches the picker's rule that index 0 hides it.
        btnTypeOfID.setValue(selectedCardType.getPickerViewText());
        btnBirthday.setVisibility(View.GONE);
        btnTypeOfID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCardTypePicker();
            }
        });
        btnBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current value so the picker can open on the date already chosen.
                showBirthdayPicker(btnBirthday.getValue());
            }
        });
    }

    /**
     * The first call builds the picker and shows it. Later calls reuse it and toggle it,
     * dismissing it if it is already showing. On a selection, index 0 hides the birthday field and
     * any other index shows it.
     */
    public void showCardTypePicker() {
        if (cardTypePicker == null) {
            //条件选择器

            cardTypePicker =
                    new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            selectedCardType = cardTypes.get(options1);
                            btnTypeOfID.setValue(selectedCardType.getPickerViewText());
                            if (options1 == 0) {
                                btnBirthday.setVisibility(View.GONE);
                            } else {
                                btnBirthday.setVisibility(View.VISIBLE);
                            }

                        }
                    })
                            .setTitleText("证件类型")
                            .build();
            cardTypePicker.setPicker(cardTypes);
            cardTypePicker.show();
        } else {
            if (cardTypePicker.isShowing()) {
                cardTypePicker.dismiss();
            } else {
                cardTypePicker.show();
            }
        }
    }

    /**
     * The picker is built once. Its range is open at the start and ends at the moment of that
     * first build, and it shows year, month and day only. A selection is written back as
     * yyyy-MM-dd, so 7 March 1990 becomes "1990-03-07".
     */
    private void showBirthdayPicker(String defaultBirthdayStr) {
        if (birthdayPicker == null) {
            final Calendar calendar = Calendar.getInstance();
            //生日选择器
            birthdayPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = dateFormat.format(date);
                    btnBirthday.setValue(dateStr);
                }
            })
                    .setRangDate(null, calendar)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        // If DateUtil.parseDate throws, the stack trace is printed and the picker keeps the date
        // it last showed.
        if (defaultBirthdayStr != null) {
            try {
                birthdayPicker.setDate(DateUtil.parseDate(defaultBirthdayStr));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        birthdayPicker.show();
    }

    /**
     * Checks the phone number the same way validateForm does. It then disables the button and
     * shows a pending label while the request runs. Every failure path (transport error, non-zero
     * code, or a result other than "1") restores the label, opacity and clickability and shows a
     * toast. Only success hands over to startCountdown, which keeps the button disabled.
     */
    private void requestVerificationCode() {
        final String phone = carditemPhone.getItemContent().getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessageDialog("手机号码不能为空");
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            showMessageDialog("手机号码不合法");
            return;
        }
        tvGetVerificationCode.setText("正在获取……");
        tvGetVerificationCode.setAlpha(0.5f);
        tvGetVerificationCode.setClickable(false);
        HttpResquest<Map<String, String>> request = new HttpResquest<>();

        Map<String, String> params = new HashMap<>();
        params.put("AppId", AppConstants.APP_ID);
        params.put("PatientId", "");
        params.put("phone", phone);
        request.setMethod("GetSmsVerifyCode");
        // The API takes positional params as an array. Here the array holds one map, with
        // PatientId sent empty.
        request.setParams(new Map[]{params});

        Subscription subscription = ApiClient.getInstance()
                .sendSmsCode(AppApplication.getInstance().getToken(),
                        request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<HttpResponse<EntityAddCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                        tvGetVerificationCode.setAlpha(1f);
                        tvGetVerificationCode.setClickable(true);
                        ToastUtil.showShort("获取验证码失败");
                    }

                    @Override
                    public void onNext(HttpResponse<EntityAddCard> response) {
                        // Code "0" means the call returned normally. The nested result must also
                        // be "1" before the countdown starts; otherwise its message is shown.
                        if (response.getCode().equals("0")) {
                            EntityAddCard result = response.getResult();
                            if (result.getResult().equals("1")) {
                                startCountdown();
                            } else {
                                tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                                tvGetVerificationCode.setAlpha(1f);
                                tvGetVerificationCode.setClickable(true);
                                ToastUtil.showShort(result.getMessage());
                            }
                        } else {
                            tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                            tvGetVerificationCode.setAlpha(1f);
                            tvGetVerificationCode.setClickable(true);
                            ToastUtil.showShort(response.getError().getMessage());
                        }
                    }
                });
        // Registered so onDestroy can unsubscribe it if the response arrives after the screen is
        // gone.
        compositeDisposable.add(subscription);
    }

    /**
     * 倒计时，发送获取验证码请求后调用此方法
     */
    public void startCountdown() {
        // interval emits 0, 1, 2, … one second apart, starting at once. takeUntil passes the value
        // that makes the predicate true and then completes. The label therefore counts from 60s
        // down to 0s over 61 ticks, and then onComplete restores the button. For example, tick 45
        // shows "15s后可重发".
        final long count = 60;
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return count - aLong == 0;
                    }
                })
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disables the button again on subscribe. The first tick arrives
                        // immediately and replaces the pending label.
                        tvGetVerificationCode.setAlpha(0.5f);
                        tvGetVerificationCode.setClickable(false);
                    }

                    @Override
                    public void onNext(Long value) {
                        tvGetVerificationCode.setText((count - value) + "s后可重发");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        tvGetVerificationCode.setAlpha(1f);
                        tvGetVerificationCode.setClickable(true);
                        tvGetVerificationCode.setText(getString(R.string.get_verification_code));
                    }
                });
    }

    /**
     * The keyboard is hidden before super.onPause, with the name field as the view handed to
     * KeyboardUtils.
     */
    @Override
    protected void onPause() {
        KeyboardUtils.hideKeyboard(carditemName.getItemContent(), this);
        super.onPause();
    }

    /**
     * Hides the keyboard, then submits only if every validateForm check passes.
     */
    private void attemptSubmit() {
        KeyboardUtils.hideKeyboard(carditemEmail.getItemContent(), this);

        if (validateForm()) {
            submitAddCard();
        }
    }

    /**
     * 验证表单数据填写情况
     *
     * @return 输入合法，返回true，不合法返回false
     */
    private boolean validateForm() {
        // Checks run in a fixed order and stop at the first failure, each with its own message
        // dialog. Address, gender and relationship are never checked, and email is checked only
        // when it is filled in.
        if (TextUtils.isEmpty(carditemName.getItemContent().getText())) {
            showMessageDialog("姓名不能为空");
            return false;
        }
        String cardNo = carditemIdcard.getItemContent().getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            showMessageDialog("证件号不能为空");
            return false;
        }

        // Only a type whose value is 1 gets the ID-card format check. Other types accept any
        // non-empty number.
        if (selectedCardType.value == 1) {//身份证时需要校验身份证
            if (!PhoneUtils.isIdCardNumber(cardNo)) {
                showMessageDialog("身份证号码不合法");
                return false;
            }
        }
        String phone = carditemPhone.getItemContent().getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessageDialog("手机号码不能为空");
            return false;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            showMessageDialog("手机号码不合法");
            return false;
        }
        if (TextUtils.isEmpty(carditemContentCode.getText().toString())) {
            showMessageDialog("验证码不能为空");
            return false;
        }
        String cardNum = carditemCardnum.getItemContent().getText().toString();
        if (TextUtils.isEmpty(cardNum)) {
            showMessageDialog("卡号不能为空");
            return false;
        }
        String email = carditemEmail.getItemContent().getText().toString();
        if (!TextUtils.isEmpty(email) && !PhoneUtils.isEmail(email)) {
            showMessageDialog("邮箱地址不合法 ");
            return false;
        }
        // The birthday is required unless the label is 身份证, because submitAddCard then reads it
        // from the ID number.
        if (!"身份证".equals(selectedCardType.label)) {
            if (TextUtils.isEmpty(btnBirthday.getValue())) {
                showMessageDialog("生日不能为空");
                return false;
            }
        }
        return true;
    }

    /**
     * Expects validateForm to have passed. It reads every field, builds an AddCardInfo and posts
     * it as addRelatedUser behind a progress dialog that every outcome dismisses. On full success
     * it sets RESULT_OK and closes after 200 ms. Every failure leaves the form open with a toast.
     */
    private void submitAddCard() {
        String token = AppApplication.getInstance().getToken();

        String name = carditemName.getItemContent().getText().toString();
        // May be null when no gender button is checked, and is then sent as null.
        String sex = getGenderCode();
        String verificationCode = carditemContentCode.getText().toString();
        String phone = carditemPhone.getItemContent().getText().toString();

        String cardNo = carditemIdcard.getItemContent().getText().toString();
        // For the 身份证 label, the birthday is cut from characters 6 to 13 of the number, so
        // "xxxxxx19900307xxxx" gives "1990-03-07". substring needs the number to have at least 14
        // characters.
        String birthday = "身份证".equals(selectedCardType.label) ? cardNo.substring(6, 10) + "-" + cardNo.substring(10, 12) + "-" + cardNo.substring(12, 14) : btnBirthday.getValue();

        // The self-pay radio gives "0" and anything else gives "1". The card type name below is
        // derived from this same value.
        String cardType = rdCardSelf.isChecked() ? "0" : "1" + "";
        String cardSerialNo = carditemCardnum.getItemContent().getText().toString();
        String email = carditemEmail.getItemContent().getText().toString();
        String addr = carditemAddress.getItemContent().getText().toString();

        // The relationship is sent as the spinner's zero-based position, so the order of the
        // spinner entries defines the codes.
        int position = etRelationship.getSelectedItemPosition();

        showDefaultProgressDialog();
        HttpResquest<Object> request = new HttpResquest<>();
        final AddCardInfo addCardInfo = new AddCardInfo();
        addCardInfo.setAddress(addr);
        addCardInfo.setBirthday(birthday);
        addCardInfo.setCardNo(cardSerialNo);
        addCardInfo.setCardType(cardType);
        addCardInfo.setCardTypeName(cardType.equals("0") ? "自费卡" : "医保卡");
        addCardInfo.setEmail(email);
        addCardInfo.setGender(sex);
        addCardInfo.setIdCardNo(cardNo);
        // isMain is fixed at 0, and both guardian fields are sent as null.
        addCardInfo.setIsMain(0);
        addCardInfo.setMobileCode(verificationCode);
        addCardInfo.setName(name);
        addCardInfo.setPhone(phone);
        addCardInfo.setGuardian(null);
        addCardInfo.setGuardianIdCardNo(null);
        addCardInfo.setIDCardType(selectedCardType.code);
        addCardInfo.setRelationship(position + "");

        request.setMethod("addRelatedUser");
        // Positional parameters: the app id, a null slot, the card info and a trailing 0.
        request.setParams(new Object[]{AppConstants.APP_ID, null, addCardInfo, 0});

        Logger.debug("useradd", new Gson().toJson(request));
        Subscription subscription = ApiClient.getInstance()
                .addRelatedUser(token, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<HttpResponse<EntityAddCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        dismissProgressDialog();
                        ToastUtil.showShort("绑卡失败");
                    }

                    @Override
                    public void onNext(HttpResponse<EntityAddCard> response) {
                        dismissProgressDialog();
                        Logger.debug("useradd", new Gson().toJson(response));
                        if (response.getCode().equals("0")) {
                            EntityAddCard result = response.getResult();
                            if (result.getResult().equals("1")) {
                                ToastUtil.showShort(result.getMessage());
                                // Runs 200 ms later through btnEdit's handler. setResult is called
                                // before goBack.
                                btnEdit.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setResult(RESULT_OK);
                                        goBack();
                                    }
                                }, 200);

                            } else {
                                ToastUtil.showShort(result.getMessage());
                            }
                        } else {
                            ToastUtil.showShort(response.getError().getMessage());
                        }
                    }
                });
        compositeDisposable.add(subscription);
    }

    /**
     * Maps the checked gender button to "1" for male, "2" for female or "0" for unknown, checking
     * in that order. Returns null when none is checked.
     */
    private String getGenderCode() {
        if (rdSexM.isChecked()) {
            return "1";
        } else if (rdSexF.isChecked()) {
            return "2";
        } else if (rdSexUnknown.isChecked()) {
            return "0";
        } else {
            return null;
        }
    }

    /**
     * Clearing unsubscribes any network call still pending, so its callbacks never reach the views
     * of a destroyed activity. The countdown is stopped separately through lifecycleProvider.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    /**
     * Fetches a config entry whose module, group and name are all 绑卡提示. On code "0" it renders the
     * returned string as HTML in tvNote and in a dialog. Errors and non-zero codes are ignored, so
     * tvNote keeps whatever the layout gave it.
     */
    public void loadNotice() {
        HttpResquest<Map<String, String>> request = new HttpResquest<>();

        Map<String, String> params = new HashMap<>();
        params.put("AppId", AppConstants.APP_ID);
        params.put("ModuleName", "绑卡提示");
        params.put("ConfigGroup", "绑卡提示");
        params.put("ConfigName", "绑卡提示");
        request.setMethod("Get");
        request.setParams(new Map[]{params});
        Logger.debug("requestjson", new Gson().toJson(request));
        Subscription subscription = ApiClient.getInstance()
                .getConfig(AppApplication.getInstance().getToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<HttpResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if (response.getCode().equals("0")) {
                            Spanned spanned = Html.fromHtml(response.getResult());
                            tvNote.setText(spanned);
                            showNoticeDialog(spanned);
                        }
                    }
                });
        compositeDisposable.add(subscription);
    }


    /**
     * 弹出提示框
     *
     * @param spincSpanned 提示内容
     */
    private void showNoticeDialog(Spanned spincSpanned) {
        // Builds a QMUI message dialog with one 确定 action, which only dismisses it.
        final com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage(spincSpanned)
                .addAction("确定", new com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.create(R.style.QMUI_Dialog).show();
    }

}
