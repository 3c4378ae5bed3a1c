/*
 * Collects a new patient's details for the account holder and sends a PatientBind request. Edits
 * to the ID field are debounced through idCardHandler: two seconds after the last change, the
 * number is validated and parsed to fill sex and birthday. For someone aged 14 or under, the parse
 * also reveals the guardian section, prefilled with the account holder's decrypted name and ID.
 * The relation picker sets relationCode. Submit validates the form, runs any pending ID parse at
 * once, then encrypts the fields and sends them through the repository. checkBean must arrive
 * through newInstance, because both the guardian prefill and the request read it.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.util.idcard.IdCardUtils;
import com.belvalin.android.mobilerenji.data.AppRepositoryImpl;
import com.belvalin.android.mobilerenji.rx.ResultObserver;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard.VisitPersonRelation;
import com.belvalin.android.mobilerenji.util.EncryptedRequestBuilder;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.RsaUtil;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.data.entity.VerifiedResultBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddVisitPersonFragment extends SwipeBackFragment

{


    Unbinder unbinder;
    @BindView(R.id.cl_card_type)
    ConstraintLayout clCardType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvBirsday)
    TextView tvBirsday;
    @BindView(R.id.llguarder)
    LinearLayout llGuarder;
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;
    @BindView(R.id.cl_sex)
    ConstraintLayout clSex;
    @BindView(R.id.cl_birthday)
    ConstraintLayout clBirthday;
    @BindView(R.id.tvGuarderName)
    EditText tvGuarderName;
    @BindView(R.id.tvGuardianCardNum)
    EditText tvGuardianCardNum;
    @BindView(R.id.tvRelation)
    TextView tvRelation;
    @BindView(R.id.cl_relation)
    ConstraintLayout clRelation;


    /**
     * Initialised in setupIdCardListener; submitPatient builds its own local map of the same name
     * for the request.
     */
    Map<String, String > formValues;

    //异步任务的What值
    private final int idCardMessageWhat = 1;

    //----------监护人----------------
    List<String> guardianList;
    /**
     * Built on the first relation tap and reused afterwards, so its options are set only once.
     */
    private OptionsPickerView<VisitPersonRelation> relationPicker;
    /**
     * Picker options in enum declaration order; the picker's first index maps straight into this
     * list.
     */
    private List<VisitPersonRelation> relations = Arrays.asList(VisitPersonRelation.values());

    //监护人姓名
    String guardianName;
    //监护人身份证号
    String guardianIdCard;
    //监护关系
    String guardianRelation;
    //监护关系代码
    private String relationCode;
    //监护关系对象
    private VisitPersonRelation selectedRelation;

    /**
     * The bean carries the account holder's mobile and stored name and ID; the guardian prefill
     * decrypts the name and ID, and the request sends the ID and mobile.
     */
    public static AddVisitPersonFragment newInstance(CheckVerifiedBean checkBean) {
        AddVisitPersonFragment fragment = new AddVisitPersonFragment();
        Bundle args = new Bundle();
        args.putParcelable("checkVerifiedBean", checkBean);
        fragment.setArguments(args);
        return fragment;
    }

    CheckVerifiedBean checkBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            checkBean = args.getParcelable("checkVerifiedBean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_visit_person, container, false);
        setupTitleBar(view, "添加就诊人");
        unbinder = ButterKnife.bind(this, view);
        // The watcher is attached after binding because it needs etIdCard; this call also resets
        // the guardian strings to empty.
        setupIdCardListener();
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending parse so it cannot run after the views are unbound and write to cleared
        // fields.
        idCardHandler.removeMessages(idCardMessageWhat);
        unbinder.unbind();

    }

    @OnClick({R.id.cl_card_type, R.id.btn_submit, R.id.cl_relation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_card_type:
                break;
            case R.id.cl_relation:
                Logger.log("AddVisitPersonFragment", "onClick(AddVisitPersonFragment.java:164)执行了");
                // Opens the relation picker, or toggles it if it was already built.
                initSwipeLayout();
                break;
            case R.id.btn_submit:

                //提交
                if (etName.getText().toString().isEmpty()) {
                    ToastUtil.showShort("姓名不能为空");
                    return;
                }
                // IdCardUtils.validate returns an empty string for a valid number and a message
                // otherwise, so any non-empty result rejects the input.
                if (etIdCard.getText().toString().isEmpty()
                        || !IdCardUtils.validate(etIdCard.getText().toString()).equals("")) {
                    ToastUtil.showShort("身份证输入有误");
                    return;
                }

                // If the two-second parse is still waiting, it runs now, so the guardian section's
                // visibility matches the current number before it is checked below. Example:
                // entering a ten-year-old's ID and tapping submit within two seconds still reveals
                // the guardian section and requires its fields.
                if (idCardHandler.hasMessages(idCardMessageWhat)) {
                    idCardHandler.removeMessages(idCardMessageWhat);
                    fillIdCardInfo(etIdCard.getText().toString());
                }
                // Guardian name, ID and relation are required only while the section is shown; the
                // trimmed values are stored for submitPatient.
                if (llGuarder.getVisibility()==View.VISIBLE){

                    //监护人信息和监护关系必填
                    if (TextUtils.isEmpty(tvGuarderName.getText().toString().trim())) {
                        ToastUtil.showShort("监护人姓名不能为空");
                        return;
                    }
                    guardianName = tvGuarderName.getText().toString().trim();

                    if (TextUtils.isEmpty(tvGuardianCardNum.getText().toString().trim())) {
                        ToastUtil.showShort("监护人身份证不能为空");
                        return;
                    }
                    guardianIdCard = tvGuardianCardNum.getText().toString().trim();

                    if (TextUtils.isEmpty(tvRelation.getText().toString().trim())) {
                        ToastUtil.showShort("请选择监护关系");
                        return;
                    }
                    guardianRelation = tvRelation.getText().toString().trim();
                }


                submitPatient(etName.getText().toString(),
                        etIdCard.getText().toString(),
                        etAddress.getText().toString(),
                        etEmail.getText().toString());
                break;
            default:
        }
    }


    private void setupIdCardListener() {

        etIdCard.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.log("AddVisitPersonFragment", "afterTextChanged(AddVisitPersonFragment.java:197)afterTextChanged");
                // Each change replaces any pending message with a fresh one posted two seconds
                // later, so only the text left after the user pauses is parsed. Typing 18 digits
                // with short gaps leads to a single parse, two seconds after the last digit.
                Message message = new Message();
                message.what = idCardMessageWhat;
                // The text is copied into a String now, because the Editable keeps changing while
                // the message waits.
                message.obj = s + "";
                if (idCardHandler.hasMessages(idCardMessageWhat)) {
                    idCardHandler.removeMessages(idCardMessageWhat);
                }
                idCardHandler.sendMessageDelayed(message, 2000);
            }
        });
        formValues = new HashMap<String, String>();
        guardianIdCard = "";
        guardianName = "";
        guardianRelation = "";
    }


    /**
     * 异步任务
     */
    private Handler idCardHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the ID-parse message is handled; other what values are ignored.
            if (msg.what == idCardMessageWhat) {
                    fillIdCardInfo((String) msg.obj);
            }
        }
    };

    //通过身份证获取用户信息
    private void fillIdCardInfo(String message) {

        Logger.log("AddVisitPersonFragment", "handlerIdCard(AddVisitPersonFragment.java:226)" + message);

        // The passed text is validated, while sex, birthday and age are parsed from etIdCard's
        // current text. Example: a valid number giving age 14 shows and fills the guardian
        // section, and one giving age 15 hides it, so editing the ID back and forth updates the
        // section.
        String check = IdCardUtils.validate("" + message);
        if (check.equals("")) {
            tvSex.setText((CharSequence) IdCardUtils.parse(etIdCard.getText().toString()).get("sex"));
            tvBirsday.setText((CharSequence) IdCardUtils.parse(etIdCard.getText().toString()).get("birthday"));
            int age = Integer.parseInt(IdCardUtils.parse(etIdCard.getText().toString()).get("age"));
            if (age<=14){
                llGuarder.setVisibility(View.VISIBLE);
                // The prefill uses the account holder's name and ID decrypted from checkBean; the
                // user may overwrite them before submitting.
                tvGuarderName.setText(RsaUtil.decrypt(checkBean.getName()));
                tvGuardianCardNum.setText(RsaUtil.decrypt(checkBean.getIDCard()));
            }else {
                llGuarder.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showShort("身份证输入有误");
        }
    }

    /**
     * 提交成员绑定请求
     */
    private void submitPatient(String name,String idCard,String address,String email) {
        // Maps the parsed sex to the Gender code: 男 gives "1", 女 gives "2", and anything else
        // gives "0".
        String gender;
        String sex = IdCardUtils.parse(idCard).get("sex");
        if (sex.equals("男")) {
            gender = "1";
        } else if (sex.equals("女")) {
            gender = "2";
        } else {
            gender = "0";
        }


        String birthday = IdCardUtils.parse(idCard).get("birthday");
        guardianList = new ArrayList<String>();


        HashMap<String, Object> params = new HashMap<>();
        params.put("AppId", AppConstants.APP_ID);
        params.put("AppUId", AppApplication.getInstance().getUserInfo().getAppUId());
        // The account mobile and ID are sent as stored in checkBean, without the decryption
        // applied for the prefill.
        params.put("AccountMobile", checkBean.getAccountMobile());
        params.put("AccountIdCard", checkBean.getIDCard());
        params.put("Name", name);
        params.put("IdCard", idCard);
        params.put("IdCardType", "1");
        params.put("Gender", gender);
        params.put("Birthday", birthday);
        params.put("Mobile", "");
        params.put("Origin", 0);
        params.put("Address", address);
        params.put("Email", email);
        params.put("RealStatus", "0");
        params.put("GuardianRealStatus", "0");

        // Guardian fields are added only while the section is visible, matching the checks in
        // onClick; relationCode comes from the last picker selection.
        if (llGuarder.getVisibility()==View.VISIBLE) {
            params.put("Guardian", guardianName);
            params.put("GuardianIdCardNo", guardianIdCard);
            params.put("Related", relationCode);
        }

        // The encrypted list, not the plain map, becomes the "params" entry of the request.
        ArrayList<HashMap> paramsList = EncryptedRequestBuilder.getInstance().buildEncryptedRequest(params);

        HashMap<String, Object> formValues = new HashMap<String, Object>();
        formValues.put("method", "PatientBind");
        formValues.put("params", paramsList);


        AppRepositoryImpl.getInstance().verifyPatient(formValues)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    dismissProgressDialog();
                })
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSubscribeHook(io.reactivex.disposables.Disposable d) {
                        showDefaultProgressDialog();

                    }

                    @Override
                    public void handleResult(Object object) {
                        if (object == null) {
                            return;
                        }
                        VerifiedResultBean resultBean = (VerifiedResultBean) object;
                        // Result "0" counts as success: a toast appears and the activity closes,
                        // with getActivity checked because the fragment may have been detached
                        // meanwhile. Any other result keeps the form open and shows the message in
                        // a dialog.
                        if (resultBean.getResult().equals("0")) {
                            ToastUtil.showShort(resultBean.getMessage());
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            showSimpleMessageDialog(resultBean.getMessage());
                        }

                        Logger.log("AddVisitPersonFragment", "onSuccess(AddVisitPersonFragment.java:215)" + resultBean.toString());


                    }

                    @Override
                    public void handleError(String errorMessage, int errorCode) {
                        // Error code 2 is shown in a dialog the user must dismiss; other codes
                        // only show a toast.
                        if (errorCode == 2) {
                            showSimpleMessageDialog(errorMessage);
                        } else {
                            ToastUtil.showShort(errorMessage);
                        }
                    }

                });
    }

    /**
     * The first call builds the picker and shows it; later calls toggle it between shown and
     * dismissed.
     */
    public void initSwipeLayout() {

        if (relationPicker == null) {
            relationPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(getActivity(), new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes relations; the chosen enum's value becomes relationCode,
                    // and its picker text fills tvRelation.
                    selectedRelation = relations.get(options1);
                    Logger.log("AddVisitPersonFragment", "onOptionsSelect(AddVisitPersonFragment.java:339)" + options1);
                    tvRelation.setText(relations.get(options1).getPickerViewText());
                    relationCode =selectedRelation.value;
                }
            }).setTitleText("关系")
                    .build();

            relationPicker.setPicker(relations);
            relationPicker.show();

        } else {

            if (relationPicker.isShowing()) {
                relationPicker.dismiss();
            } else {
                relationPicker.show();
            }
        }
    }

}
