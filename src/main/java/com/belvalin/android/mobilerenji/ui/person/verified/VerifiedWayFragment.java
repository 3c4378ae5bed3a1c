/*
 * Lets the user choose between verifying by ID card or by phone number and submits the real-name
 * request. Tapping a way row toggles which row is selected and whether the phone field is shown.
 * That field's visibility is the one switch submitRealName reads to decide whether the phone is
 * required and which ValidationType to send. Submission goes through VerifiedRequest, with a
 * progress dialog covering the call and a message dialog showing the server's reply; a result of
 * "0" lets its confirm button close the activity.
 */
package com.belvalin.android.mobilerenji.ui.person.verified;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.AppApplication;
import com.belvalin.android.mobilerenji.AppConstants;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.SwipeBackFragment;
import com.belvalin.android.mobilerenji.util.EncryptedRequestBuilder;
import com.belvalin.android.mobilerenji.util.ToastUtil;
import com.belvalin.android.mobilerenji.data.entity.CheckVerifiedBean;
import com.belvalin.android.mobilerenji.data.entity.VerifiedResultBean;
import com.belvalin.android.mobilerenji.widget.MessageDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerifiedWayFragment extends SwipeBackFragment {



    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.ll_phone_num)
    LinearLayout llPhoneNum;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhoneNum)
    EditText etPhoneNum;
    @BindView(R.id.etIdCard)
    EditText etIdCard;
    @BindView(R.id.bt_Summit)
    Button btSummit;
    Unbinder unbinder;


    /**
     * The result dialog currently shown, kept so a newer result can dismiss it before showing
     * another.
     */
    private MessageDialogFragment messageDialog6;

    /**
     * Read from the arguments in onCreate; stays null when the fragment comes from newInstance,
     * which sets no arguments.
     */
    CheckVerifiedBean checkBean;

    public static VerifiedWayFragment newInstance(){
        VerifiedWayFragment fragment = new VerifiedWayFragment();
        return fragment;
    }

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
        View view = inflater.inflate(R.layout.fragment_way_verified, container,false);
        setupTitleBar(view, "实名方式");
        // Binding must happen here, before onStart touches the bound rows; the Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onStart() {
        super.onStart();
        // Each start re-marks the ID-card row as selected, whatever row was chosen before the
        // fragment was stopped.
        updateWaySelection();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and their click listeners once the view hierarchy is gone.
        unbinder.unbind();

    }


    private void updateWaySelection() {
        llIdCard.setSelected(true);
        llPhoneNum.setSelected(false);
    }

    @OnClick({R.id.ll_id_card, R.id.ll_phone_num,R.id.bt_Summit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_id_card:
                // ID-card way: hiding the phone field makes submitRealName skip the phone check
                // and send ValidationType "1".
                etPhoneNum.setVisibility(View.GONE);
                llIdCard.setSelected(true);
                llPhoneNum.setSelected(false);
                break;
            case R.id.ll_phone_num:
                // Phone way: showing the field makes the phone number mandatory and selects
                // ValidationType "0".
                etPhoneNum.setVisibility(View.VISIBLE);
                llIdCard.setSelected(false);
                llPhoneNum.setSelected(true);
                break;
            case R.id.bt_Summit:
                submitRealName();
                break;
            default:
        }
    }

    /**
     * Builds the RealNameAuth form. Common fields go into params first, the entered values are
     * then validated, and params is finally encrypted into the "params" entry of formValues before
     * sending.
     */
    private void submitRealName() {
        VerifiedRequest request = new VerifiedRequest();
        Map<String, Object> formValues = new HashMap<String, Object>();
        formValues.put("method", "RealNameAuth");
        HashMap<String, Object> params = new HashMap<>();
        List<Map<String, Object>> paramsList = new ArrayList<>();

        params.put("AppId", AppConstants.APP_ID);
        params.put("AppUId", AppApplication.getInstance().getUserInfo().getAppUId());
        params.put("Origin","0");

        String name = etName.getText().toString().trim();
        String phoneNum = etPhoneNum.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();

        // Checks run before the progress dialog appears, so an early return never leaves a dialog
        // open. The ID number is checked first, then the name, then the phone.
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.showShort("身份证号码不能为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("姓名不能为空");
            return;
        }
        if (etPhoneNum.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showShort("手机号码不能为空");
            return;
        }
        showDefaultProgressDialog();

        // Example: with the phone row chosen and all three fields filled, Mobile is the typed
        // number and ValidationType is "0". With the ID-card row chosen, Mobile is an empty string
        // and ValidationType is "1", whatever the hidden field holds.
        if (etPhoneNum.getVisibility() == View.VISIBLE) {
            params.put("Name", name);
            params.put("Mobile", phoneNum);
            params.put("IdCard", idCard);
            params.put("ValidationType", "0");
        } else {
            params.put("Mobile", "");
            params.put("Name", name);
            params.put("IdCard", idCard);
            params.put("ValidationType", "1");
        }
        paramsList.add(params);
        // Encryption comes after every field is placed, so the encrypted copy carries all the
        // values set above.
        formValues.put("params", EncryptedRequestBuilder.getInstance()
                .buildEncryptedRequest(params));


        request.submitVerified(new VerifiedRequest.ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // Left before the answer came: there is no screen to show it on.
                if (!isAdded()) {
                    return;
                }
                // The cast relies on the repository emitting a VerifiedResultBean for this
                // request.
                VerifiedResultBean resultBean = (VerifiedResultBean) result;
                showResultDialog(resultBean.getMessage(), resultBean.getResult());
            }

            @Override
            public void onComplete() {
                // Also runs after errors, because VerifiedRequest calls onComplete from its error
                // path.
                dismissProgressDialog();
            }
        }, formValues);
    }



    /**
     * Replaces any earlier result dialog. The confirm button finishes the host activity only when
     * result equals "0"; otherwise the user stays on the form to correct it.
     */
    private void showResultDialog(String message, final String result) {

        if (messageDialog6 != null) {
            messageDialog6.dismiss();
            messageDialog6 = null;
        }
        messageDialog6 = MessageDialogFragment.newInstance(null, message,
                getString(R.string.ok), null);
        messageDialog6.setListener(new MessageDialogFragment.OnButtonClickListener() {

            @Override
            public void onConfirm() {
                if (result.equals("0")){
                    getActivity().finish();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClose() {

            }
        });
        messageDialog6.show(getChildFragmentManager(),
                MessageDialogFragment.class.getSimpleName());
    }
}
