/*
 * Renders a registration record as multi-line text in this text view. It covers the visit date and
 * session, type, department, doctor, fee and visit location, with the session flag turned into a
 * readable word.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.belvalin.android.mobilerenji.data.entity.EntityHisRegisterRecord;

public class ShowRegisterInfoBlock extends android.support.v7.widget.AppCompatTextView {

    public ShowRegisterInfoBlock(Context context) {
        this(context, null);
    }

    public ShowRegisterInfoBlock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowRegisterInfoBlock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showRecord(EntityHisRegisterRecord record) {
        // A null record leaves whatever text is already displayed.
        if (record == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("门诊时间: ");
        // The date is followed by the session word; for example, flag 1 gives the date, a space,
        // then 下午.
        builder.append(record.getRegDate() + " " + formatTimeFlag(record.getTimeFlag()) + "\n");
        builder.append("门诊类别: ");
        builder.append(record.getRegTypeName() + "\n");
        builder.append("门诊科室: ");
        builder.append(record.getDeptName() + "\n");
        // The doctor line is omitted when the name is null or empty.
        if (!TextUtils.isEmpty(record.getDoctorName())) {
            builder.append("医生姓名: ");
            builder.append(record.getDoctorName() + "\n");
        }
        builder.append("挂号费用: ");
        builder.append(record.getPrice() + "元\n");
        builder.append("就诊位置: ");
        builder.append(record.getVisitPosition() + "\n");

        setText(builder.toString());

    }

    /**
     * Maps 0, 1 and 2 to the morning, afternoon and evening words. Any other flag gives an empty
     * string, leaving only a trailing space after the date.
     */
    private String formatTimeFlag(int flag) {
        switch (flag) {
            case 0:
                return "上午";
            case 1:
                return "下午";
            case 2:
                return "晚上";
            default:
                return "";
        }
    }
}
