/*
 * Renders an appointment's details as multi-line text in this text view. Each line pairs a label
 * with a value: registration type, date and time range, department, doctor, order number and fee.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.belvalin.android.mobilerenji.data.entity.DtoAppointmentScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;

public class ShowAppointInfoBlock extends android.support.v7.widget.AppCompatTextView {

    public ShowAppointInfoBlock(Context context) {
        this(context, null);
    }

    public ShowAppointInfoBlock(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowAppointInfoBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showAppointment(DtoAppointmentScheduling entity, DtoHisdept dept,
            DtoHisDoctor doctor) {

        StringBuilder builder = new StringBuilder();
        builder.append("预约类型：");
        builder.append(entity.getRegTypeName() + "\n");
        builder.append("预约时间：");
        // Formats the time as the date, two spaces, then start and end joined by a hyphen, for
        // example a date followed by "  08:00-08:30".
        builder.append(entity.getDate() + "  " + entity.getStartTime() + "-" + entity.getEndTime() + "\n");
        // Department and doctor lines are skipped only when the value is null; an empty string
        // still prints a labeled blank line.
        if (entity.getDeptName() != null) {
            builder.append("预约科室：");
            builder.append(entity.getDeptName() + "\n");
        }
        if (entity.getDoctorName() != null) {
            builder.append("预约医生：");
            builder.append(entity.getDoctorName() + "\n");
        }
        // The order number line appears only when the value is neither null nor empty.
        if (!TextUtils.isEmpty(entity.getOrderXh())) {
            builder.append("号序：");
            builder.append(entity.getOrderXh() + "\n");
        }
        builder.append("挂号费用：");
        // The fee is printed as is, followed by 元, and ends the text with a newline.
        builder.append(entity.getPrice() + "元\n");

        setText(builder.toString());

    }

}
