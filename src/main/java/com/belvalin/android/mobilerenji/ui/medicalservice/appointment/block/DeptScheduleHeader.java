/*
 * Header for a department's schedule page that inflates its layout into itself when it is built.
 * setHeaderInfo then sets the title and, when a URL is given, loads the department image through
 * Fresco's SimpleDraweeView.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvalin.android.mobilerenji.R;

public class DeptScheduleHeader extends FrameLayout{
    TextView titleView;
    SimpleDraweeView imageView;

    public DeptScheduleHeader(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout directly, so findViewById on this view
        // reaches its children.
        LayoutInflater.from(getContext()).inflate(R.layout.dept_schedule_page_header, this);
        titleView = (TextView) findViewById(R.id.tv_deptName);
        imageView = (SimpleDraweeView) findViewById(R.id.sdv_department);
    }

    public void setHeaderInfo(String name, String url) {
        // The name is prefixed with leading spaces and a fixed label.
        titleView.setText("  示例诊所——" + name);
        // A null or empty URL leaves the image as it was.
        if (!TextUtils.isEmpty(url)) {
            imageView.setImageURI(Uri.parse(url));
        }
    }
}
