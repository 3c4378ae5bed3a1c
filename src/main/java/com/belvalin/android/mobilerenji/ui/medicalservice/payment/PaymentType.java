/*
 * Pairs a label with a fixed integer type of 0, 1 or 2. The constructor is private, so one of the
 * three factory methods must be used, which keeps the type within those values.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

public class PaymentType {

  public final int type;
  public final String label;

  private PaymentType(int type, String label) {
    this.type = type;
    this.label = label;
  }

  public static PaymentType ofZero(String label) {
    return new PaymentType(0, label);
  }

  public static PaymentType ofOne(String label) {
    return new PaymentType(1, label);
  }

  public static PaymentType ofTwo(String label) {
    return new PaymentType(2, label);
  }
}
