/*
 * Entry point for the electronic voucher screen. start2 navigates to the route path with five
 * string extras, onCreate injects them into the fields, and the voucher type then picks either the
 * registration fragment or the treatment fragment, which receives the other four ids.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.base.BaseSwipeBackActivity;
import com.belvalin.android.mobilerenji.util.Logger;

@Route(path = "/pay/vouchers")
public class ElectronicVouchersActivity extends BaseSwipeBackActivity {

    @Autowired(name = "PATIENT_ID")
    String patientId;
    @Autowired(name = "CARD_NUM")
    String cardNum;
    @Autowired(name = "ATTEND_ID")
    String attendId;
    @Autowired(name = "RelatedId")
    String relatedId;

    @Autowired(name = "VOUCHER_TYPE")
    String voucherType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eletronic_vouchers);
        // Must run before openVoucherPage, which reads the injected fields.
        ARouter.getInstance().inject(this);
        if (savedInstanceState == null) {
            openVoucherPage();
        }
    }

    public static void start2(final String patientId, final String cardNum, final String attendId, final String voucherType, String relatedId) {
        ARouter.getInstance().build("/pay/vouchers")
                .withString("PATIENT_ID", patientId)
                .withString("CARD_NUM", cardNum)
                .withString("ATTEND_ID", attendId)
                .withString("VOUCHER_TYPE", voucherType)
                .withString("RelatedId", relatedId)
                .navigation();
    }

    /**
     * 打开挂号票据 ，或者就诊票据界面。
     */
    private void openVoucherPage() {
        Logger.debug("ElectronicCertificate", "mPatientId===" + patientId + ",mCardNum===" + cardNum + ",mAttendId===" + attendId + ",VOUCHER_TYPE===" + voucherType + ",mRelatedId===" + relatedId);
        if ("1".equals(voucherType)) {
            //发票类型(1=挂号，2=就诊)
            showFragment(ElectronicVouchersRegFragment.newInstance(patientId, cardNum, attendId, relatedId));
        } else if ("2".equals(voucherType)) {
            //发票类型(1=挂号，2=就诊)
            showFragment(ElectronicVoucherTreatFragment.newInstance(patientId, cardNum, attendId, relatedId));
        } else {
            // Any other value, including null when the extra is missing, ends onCreate with this
            // exception.
            throw new IllegalArgumentException("Invalid voucherType!!!");
        }
    }


}
