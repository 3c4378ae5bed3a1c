/*
 * Fixed set of picker choices. Each constant pairs the label the picker shows with a string code
 * from "0" to "3", and getPickerViewText returns that label.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard;

import com.contrarywind.interfaces.IPickerViewData;

public enum VisitPersonRelation implements IPickerViewData {
  BZ("本人", "0"), JR("家人", "1"), PY("朋友", "2"), QT("其它", "3");

  public final String text;

  public final String value;

  VisitPersonRelation(String text, String value) {
    this.text = text;
    this.value = value;
  }

  @Override
  public String getPickerViewText() {
    return text;
  }
}
