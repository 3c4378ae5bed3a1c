/*
 * Runs when ElectronicVouchersActivity calls ARouter.inject, reading the five string extras under
 * the same keys that start2 writes.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment.vouchers;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the route extras into the activity's fields.
 */
public class ElectronicVouchersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance()
        .navigation(SerializationService.class);
    ElectronicVouchersActivity substitute = (ElectronicVouchersActivity)target;
    // A missing extra yields null; for VOUCHER_TYPE, a null makes the activity throw when it picks
    // a fragment.
    substitute.patientId = substitute.getIntent().getStringExtra("PATIENT_ID");
    substitute.cardNum = substitute.getIntent().getStringExtra("CARD_NUM");
    substitute.attendId = substitute.getIntent().getStringExtra("ATTEND_ID");
    substitute.voucherType = substitute.getIntent().getStringExtra("VOUCHER_TYPE");
    substitute.relatedId = substitute.getIntent().getStringExtra("RelatedId");
  }
}
