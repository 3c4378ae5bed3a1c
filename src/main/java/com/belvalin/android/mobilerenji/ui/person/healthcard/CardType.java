/*
 * Identity document types offered in a picker, each with the label the picker shows, a string code
 * and the same number as an int.
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import com.contrarywind.interfaces.IPickerViewData;

public enum CardType implements IPickerViewData {
    /**
     * Declaration order is not code order (5 precedes 4), so ordinal() cannot stand in for value.
     */
    SFZ("身份证","1",1),
    HZ("护照","3",3),
    JSZ("驾驶证","5",5),
    JGZ("军官证","4",4),
    GAZ("港澳通行证","6",6),
    TB("台胞证","7",7),
    OTHER("其他","99",99);

    public final String label;
    public final String code;
    public final int value;
    CardType(String label, String code, int value) {
        this.label=label;
        this.code=code;
        this.value=value;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }
}
