/*
 * Lets the user edit or unbind one linked patient card. onCreate reads relation_id from the Intent
 * extras and calls loadUserInfo, which fills the form on success and stores the server record in
 * cardUser. The edit button runs validateForm, which compares the form with cardUser, and then
 * saveCard. The unbind button asks for confirmation in a dialog and then calls unbindCard. After a
 * successful reply, both calls set RESULT_OK and close the page 200 ms later, and every network
 * Subscription goes into subscriptions, which onDestroy clears.
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.EditCardInfo;
import com.belvalin.android.mobilerenji.data.entity.EntityAddCard;
import com.belvalin.android.mobilerenji.data.entity.EntityHealthCardDetailInfo;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.remote.ApiClient;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.DateUtil;
import com.belvalin.android.mobilerenji.util.KeyboardUtils;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.PhoneUtils;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.widget.CardItemForSelect;
import com.belvalin.android.mobilerenji.widget.CardItemView;
import com.belvalin.android.mobilerenji.widget.MessageBoxFragment;

import rx.Subscription;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditHealthCardActivity extends BaseSwipeBackActivity {
    @BindView(R.id.carditem_idcard)
    CardItemView carditemIdcard;
    @BindView(R.id.carditem_cardnum)
    CardItemView carditemCardnum;
    @BindView(R.id.carditem_phone)
    CardItemView carditemPhone;
    @BindView(R.id.carditem_name)
    CardItemView carditemName;
    private OptionsPickerView<CardType> typePicker;
    private TimePickerView birthdayPicker;
    @BindView(R.id.tv_type_of_id)
    CardItemForSelect btnTypeOfID;
    @BindView(R.id.tv_birthday)
    CardItemForSelect btnBirthday;
    @BindView(R.id.rd_sex_group)
    RadioGroup rdSexGroup;
    @BindView(R.id.rd_sex_m)
    RadioButton rdSexM;
    @BindView(R.id.rd_sex_f)
    RadioButton rdSexF;
    @BindView(R.id.rd_sex_unknown)
    RadioButton rdSexUnknown;
    @BindView(R.id.carditem_email)
    CardItemView carditemEmail;
    @BindView(R.id.carditem_address)
    CardItemView carditemAddress;
    @BindView(R.id.rd_card_self)
    RadioButton rdCardSelf;
    @BindView(R.id.rd_card_pulish)
    RadioButton rdCardPulish;
    @BindView(R.id.rd_cardtype_group)
    RadioGroup rdCardtypeGroup;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.btn_unbind)
    Button btnUnbind;
    @BindView(R.id.et_relationship)
    Spinner etRelationship;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Picker rows follow the enum declaration order, so the row index a picker returns is also an
     * index into this list.
     */
    private List<CardType> idTypes = Arrays.asList(CardType.values());
    /**
     * Set either by a picker choice or by a matching IDCardType in loadUserInfo. saveCard reads
     * its code.
     */
    private CardType selectedIdType;
    /**
     * Stays empty when the extras have no relation_id. It is sent as the third parameter of the
     * load request.
     */
    private String relationId = "";
    /**
     * Null until loadUserInfo gets a successful reply. While it is null, unbind does nothing and
     * validateForm fails.
     */
    private EntityHealthCardDetailInfo.UserBean cardUser;
    private MessageBoxFragment unbindDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_health_card);
        ButterKnife.bind(this);
        Toolbar mToolbar =  findViewById(R.id.tool_bar);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.drawable.back_arrow);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });
        TextView title = findViewById(R.id.tv_title);
        title.setText("编辑就诊卡");
        subscriptions = new rx.subscriptions.CompositeSubscription();

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            relationId = bundle.getString("relation_id","");
        }

        btnTypeOfID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIdTypePicker();
            }
        });
        btnBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current birthday text so the picker opens at the shown date, if that
                // text parses.
                showBirthdayPicker(btnBirthday.getValue());
            }
        });
        loadUserInfo();
    }

    public void showIdTypePicker() {
        // Built once on first use and reused afterwards. Later calls branch on typePicker.isShowing().
        if (typePicker == null) {
            typePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the chosen row index. The other two wheels are not used, because
                    // only one level of options is set.
                    selectedIdType = idTypes.get(options1);
                    btnTypeOfID.setValue(selectedIdType.getPickerViewText());
                    // Row 0 is the first CardType constant; choosing it hides the birthday row,
                    // and any other row shows it.
                    if (options1 == 0) {
                        btnBirthday.setVisibility(View.GONE);
                    } else {
                        btnBirthday.setVisibility(View.VISIBLE);
                    }
                }
            })
                    .setTitleText("证件类型")
                    .build();

            typePicker.setPicker(idTypes);
            typePicker.show();
        } else {
            if (typePicker.isShowing()) {
                typePicker.dismiss();
            } else {
                typePicker.show();
            }
        }
    }

    private void showBirthdayPicker(String initialDate) {
        // Built once. startDate is taken at that first build and used as the upper bound, so no
        // date after that moment can be chosen while this Activity lives.
        if (birthdayPicker == null) {
            Calendar startDate = Calendar.getInstance();
            birthdayPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Produces values such as 1990-05-03, the same 10-char form that loadUserInfo
                    // keeps from the server value.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String dateStr = sdf.format(date);
                    btnBirthday.setValue(dateStr);
                }
            })
                    .setRangDate(null, startDate)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        // A value that fails to parse is only logged, and the picker opens at its previous or
        // default date.
        if (initialDate != null) {
            try {
                birthdayPicker.setDate(DateUtil.parseDate(initialDate));
            } catch (Exception e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        birthdayPicker.show();
    }


    @Override
    protected void onPause() {
        // Hides the soft keyboard before the Activity leaves the foreground, using the name
        // field's view.
        KeyboardUtils.hideKeyboard(carditemName.getItemContent(), this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes pending requests so their callbacks no longer touch this Activity's views.
        subscriptions.clear();
        super.onDestroy();
    }


    /**
     * Requests the card details with four parameters: the app code, the signed-in user's id,
     * relationId and "0". The loading indicator is hidden on both success and error.
     */
    private void loadUserInfo() {
        showLoading();
        HttpResquest<String> resquest = new HttpResquest<>();
        String[] param = {AppConstants.APP_CODE, AppApplication.getInstance().getUserInfo().getAppUId(),
                relationId, "0"};
        Logger.debug("useredit",AppApplication.getInstance().getToken());
        resquest.setMethod("GetEditRelatedUser");
        resquest.setParams(param);
        Logger.debug("useredit", new Gson().toJson(resquest));
        Subscription subscribe = ApiClient.getInstance()
                .getEditRelatedUser(AppApplication.getInstance().getToken(),resquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<HttpResponse<EntityHealthCardDetailInfo>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        ToastUtil.showShort(e.getMessage());
                        hideLoading();
                    }

                    @Override
                    public void onNext(HttpResponse<EntityHealthCardDetailInfo> entityHealthCardDetailInfoHttpResponse) {
                        hideLoading();
                        Logger.debug("edircard",new Gson().toJson(entityHealthCardDetailInfoHttpResponse));
                        // Success needs both the outer code "0" and the inner result "1". Anything
                        // else shows a message and leaves the form unchanged.
                        if (entityHealthCardDetailInfoHttpResponse.getCode().equals("0")
                                && entityHealthCardDetailInfoHttpResponse.getResult().getResult().equals("1")) {
                            EntityHealthCardDetailInfo.UserBean user = entityHealthCardDetailInfoHttpResponse
                                    .getResult().getUser();
                            cardUser = user;
                            // The card number cannot be edited here, and validateForm also rejects
                            // any change to it.
                            carditemCardnum.getItemContent().setEnabled(false);
                            carditemName.getItemContent().setText(user.getPatientName());
                            // Gender 1 checks male, 2 checks female and 0 checks unknown. Any
                            // other value leaves all three unchecked, and getGenderCode then
                            // returns "".
                            rdSexM.setChecked(user.getGender()==1);
                            rdSexF.setChecked(user.getGender()==2);
                            rdSexUnknown.setChecked(user.getGender()==0);
                            String birthday = user.getBirthday();
                            // Only values of at least 10 chars are used, cut to the date part. For
                            // example, 1990-05-03 00:00:00 becomes 1990-05-03. A value shorter than
                            // 10 chars leaves btnBirthday as it was.
                            if(!TextUtils.isEmpty(birthday) && birthday.length()>=10){
                                birthday = birthday.substring(0,10);
                                btnBirthday.setValue(birthday);
                            }
                            carditemPhone.getItemContent().setText(user.getMobile());
                            carditemIdcard.getItemContent().setText(user.getIDCard());
                            // Card type "0" checks the self-pay button and "1" checks the other
                            // button. saveCard maps the buttons back to the same codes.
                            rdCardSelf.setChecked(user.getCardType().equals("0"));
                            rdCardPulish.setChecked(user.getCardType().equals("1"));
                            carditemCardnum.getItemContent().setText(user.getCardNum());
                            carditemEmail.getItemContent().setText(user.getEmail());
                            carditemAddress.getItemContent().setText(user.getAddress());
                            // The server's related value is used directly as the spinner position,
                            // and saveCard sends the position back.
                            etRelationship.setSelection(user.getRelated());

                            // There is no break, so the last constant whose value matches wins.
                            // With no match, selectedIdType and the type label keep their earlier
                            // state.
                            for (CardType t : idTypes) {
                                if (t.value == user.getIDCardType()) {
                                    selectedIdType = t;
                                    btnTypeOfID.setValue(selectedIdType.getPickerViewText());
                                    // Here a CardType value of 1 hides the birthday row.
                                    if (selectedIdType.value == 1) {
                                        btnBirthday.setVisibility(View.GONE);
                                    } else {
                                        btnBirthday.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                        }else{
                            // Uses the error message if there is one; when it is null, the result
                            // message is shown instead.
                            if(entityHealthCardDetailInfoHttpResponse.getError().getMessage() !=null){
                                ToastUtil.showShort(entityHealthCardDetailInfoHttpResponse.getError().getMessage());
                            }else{
                                ToastUtil.showShort(entityHealthCardDetailInfoHttpResponse.getResult().getMessage());
                            }
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    @OnClick
    public void onClick(View v) {
        // The keyboard is hidden for either button before its action runs.
        KeyboardUtils.hideKeyboard(carditemEmail.getItemContent(), this);
        switch (v.getId()) {
            case R.id.btn_edit:
                // validateForm has already shown a message for invalid input, so this only stops.
                if (!validateForm()) {
                    return;
                }
                saveCard();
                break;
            case R.id.btn_unbind:
                // Without a loaded record there is no related id to cancel, so the tap does
                // nothing.
                if (cardUser == null) {
                    break;
                }
                unbindDialog = MessageBoxFragment.newInstance("每月只能解绑2次,是否确定要解除绑定?",true);
                unbindDialog.show(getSupportFragmentManager(), "messagebox");
                // The OK listener calls unbindCard; closing the dialog any other way leaves the
                // card bound.
                unbindDialog.setOkListener(new MessageBoxFragment.OkListener() {
                    @Override
                    public void onOk() {
                        unbindCard();
                    }
                });
                break;
        }
    }

    /**
     * Sends CancelRelation with cardUser's related id, so cardUser must be loaded, which onClick
     * checks. On success a toast shows, and 200 ms later RESULT_OK is set and the page closes. A
     * failing reply only shows a toast and keeps the page open.
     */
    private void unbindCard() {
        showLoading();
        HttpResquest<String> resquest = new HttpResquest<>();
        String[] param = {AppConstants.APP_CODE, AppApplication.getInstance().getUserInfo().getAppUId(),
                cardUser.getRelatedId(), "0"};
        resquest.setMethod("CancelRelation");
        resquest.setParams(param);
        Logger.debug("requestjson",new Gson().toJson(resquest));
        Logger.debug("requestjson",AppApplication.getInstance().getToken());
        Subscription subscribe = ApiClient.getInstance()
                .cancelRelation(AppApplication.getInstance().getToken(),resquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<HttpResponse<EntityAddCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        hideLoading();
                        ToastUtil.showShort("解绑失败");
                    }

                    @Override
                    public void onNext(HttpResponse<EntityAddCard> resultBeanHttpResponse) {
                        hideLoading();
                        if (resultBeanHttpResponse.getCode().equals("0")) {
                            EntityAddCard resultBean = resultBeanHttpResponse.getResult();
                            if (resultBean.getResult().equals("1")) {
                                ToastUtil.showShort(resultBean.getMessage());
                                // The delayed close is posted on btnUnbind, so it runs on the main
                                // thread after the toast has been shown.
                                btnUnbind.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setResult(RESULT_OK);
                                        finishPage();
                                    }
                                },200);
                            } else {
                                ToastUtil.showShort(resultBean.getMessage());
                            }
                        } else {
                            ToastUtil.showShort("解绑失败"+resultBeanHttpResponse.getError().getMessage());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }


    /**
     * Reads every form field and sends one EditRelatedUser request that carries an EditCardInfo.
     * It is called only after validateForm has passed, which guarantees that cardUser is set.
     */
    private void saveCard() {
        String name = carditemName.getItemContent().getText().toString();
        String gender = getGenderCode();
        String phone = carditemPhone.getItemContent().getText().toString();
        String idCardNo = carditemIdcard.getItemContent().getText().toString();

        // A checked self-pay button gives "0" and an unchecked one gives "1". For example,
        // self-pay checked yields "0", which also picks the first card type name below.
        String cardType = "" + (!rdCardSelf.isChecked() ? 1 : 0);
        String cardNo = carditemCardnum.getItemContent().getText().toString();

        String email = carditemEmail.getItemContent().getText().toString();
        String address = carditemAddress.getItemContent().getText().toString();
        // The spinner position, for example 2, is sent as the string "2", matching how
        // loadUserInfo sets the spinner from the server value.
        int relationshipPos = etRelationship.getSelectedItemPosition();

        showLoading();
        HttpResquest<Object> resquest = new HttpResquest<>();
        EditCardInfo cardInfo = new EditCardInfo();
        cardInfo.setAddress(address);
        // The birthday is sent exactly as shown, even when its row is hidden.
        cardInfo.setBirthday(btnBirthday.getValue());
        cardInfo.setCardNo(cardNo);
        cardInfo.setCardType(cardType);
        cardInfo.setCardTypeName(cardType.equals("0")?"自费卡":"医保卡");
        cardInfo.setEmail(email);
        cardInfo.setGender(gender);
        cardInfo.setIdCardNo(idCardNo);
        cardInfo.setIsMain(0);
        cardInfo.setMobileCode("");
        cardInfo.setName(name);
        cardInfo.setPhone(phone);
        // selectedIdType must already be set, by loadUserInfo or by the picker, when this runs.
        cardInfo.setIDCardType(selectedIdType.code);
        cardInfo.setRelationship(relationshipPos+"");
        cardInfo.setRelatedId(cardUser.getRelatedId());
        // The parameters are, in order, the app code, a null slot, the card data and 0.
        Object[] param = {AppConstants.APP_CODE, null, cardInfo, 0};
        resquest.setMethod("EditRelatedUser");
        resquest.setParams(param);
        Logger.debug("useradd",AppApplication.getInstance().getToken());
        Logger.debug("useradd",new Gson().toJson(resquest));
        Subscription subscribe = ApiClient.getInstance()
                .editRelatedUser(AppApplication.getInstance().getToken(),resquest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<HttpResponse<EntityAddCard>>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                        hideLoading();
                        ToastUtil.showShort("修改信息失败");
                    }

                    @Override
                    public void onNext(HttpResponse<EntityAddCard> resultBeanHttpResponse) {
                        hideLoading();
                        if (resultBeanHttpResponse.getCode().equals("0")) {
                            EntityAddCard resultBean = resultBeanHttpResponse.getResult();
                            if (resultBean.getResult().equals("1")) {
                                ToastUtil.showShort(resultBean.getMessage());
                                // The same 200 ms delayed close as in unbindCard, posted on
                                // btnEdit.
                                btnEdit.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setResult(RESULT_OK);
                                        finishPage();
                                    }
                                },200);

                            } else {
                                ToastUtil.showShort(resultBean.getMessage());
                            }
                        }else{
                            // An outer code other than "0" shows the error message from the
                            // response.
                            ToastUtil.showShort(resultBeanHttpResponse.getError().getMessage());
                        }
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * Maps the radio buttons to the same codes that loadUserInfo reads: male "1", female "2",
     * unknown "0", and "" when none is checked.
     */
    private String getGenderCode() {
        if (rdSexM.isChecked()) {
            return "1";
        } else if (rdSexF.isChecked()) {
            return "2";
        } else if (rdSexUnknown.isChecked()) {
            return "0";
        }
        return "";
    }

    /**
     * Checks run in order and stop at the first failure, which shows one message. Name, ID number
     * and phone must be non-empty. Birthday and ID type are not checked.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(carditemName.getItemContent().getText())) {
            showMessage("姓名不能为空");
            return false;
        }
        String idCardNo = carditemIdcard.getItemContent().getText().toString();
        if (TextUtils.isEmpty(idCardNo)) {
            showMessage("证件号不能为空");
            return false;
        }

        String phone = carditemPhone.getItemContent().getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMessage("手机号码不能为空");
            return false;
        }


        String cardType = "" + (!rdCardSelf.isChecked() ? 1 : 0);
        String cardNo = carditemCardnum.getItemContent().getText().toString();

        // A null cardUser means the load did not succeed; this returns false without showing a
        // message.
        if (cardUser == null) {
            return false;
        }
        // Card type and card number must equal the loaded values. For example, a loaded "0" with
        // the self-pay button unchecked gives "1" and is rejected.
        if(!cardType.equals(cardUser.getCardType())){
            showMessage("卡类型不能修改");
            return  false;
        }
        if(!cardNo.equals(cardUser.getCardNum())){
            showMessage("卡号不能修改");
            return  false;
        }

        // Because of the equality check above, this fails only when the loaded card number was
        // itself empty.
        if (TextUtils.isEmpty(carditemCardnum.getItemContent().getText())) {
            showMessage("卡号不能为空");
            return false;
        }

        String email = carditemEmail.getItemContent().getText().toString();
        // Email is optional; only a non-empty value has to pass PhoneUtils.isEmail.
        if (!TextUtils.isEmpty(email)) {
            if (!PhoneUtils.isEmail(email)) {
                showMessage("邮箱地址不合法 ");
                return false;
            }
        }
        return true;
    }

}
