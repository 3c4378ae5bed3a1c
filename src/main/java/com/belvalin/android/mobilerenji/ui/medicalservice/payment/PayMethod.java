/*
 * Describes one payment option in the payment method list: an icon, a label, a code and a selected
 * flag. It offers two built-in constants and a copy constructor that changes only the selected
 * flag.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import com.belvalin.android.mobilerenji.R;

public final class PayMethod {

  public static final PayMethod WECHAT = new PayMethod(R.drawable.wxpay, "微信支付", "4", true);
  public static final PayMethod ALIPAY = new PayMethod(R.drawable.alipay, "支付宝支付", "5", false);

  public static PayMethod[] defaults() {
    // Only ALIPAY is offered as a default, and each call builds a new array around the same shared
    // constant.
    return new PayMethod[] { ALIPAY };
  }

  public int iconRes;
  public String label;
  public boolean selected;
  public final String code;

  PayMethod(int iconRes, String label, String code, boolean selected) {
    this.iconRes = iconRes;
    this.label = label;
    this.selected = selected;
    this.code = code;
  }

  /**
   * The method's name: its label without the trailing "支付", e.g. "支付宝" for "支付宝支付".
   */
  public String getName() {
    return label.endsWith("支付") ? label.substring(0, label.length() - 2) : label;
  }

  public PayMethod(PayMethod you, boolean selected) {
    this.iconRes = you.iconRes;
    this.label = you.label;
    this.code = you.code;
    this.selected = selected;
  }
}
