/*
 * Builds a centered, dimmed dialog that summarizes a parked car: its floor, its region, the
 * current time as the parking time, and an hourly price. It also has a close icon and a re-park
 * action supplied by the caller. Text is built from spans so that parts of a line can differ in
 * color or size. setLocation and setRegion rebuild those lines, and updateTime refreshes the
 * timestamp. The constructor only prepares the dialog, and show displays it once until it is
 * dismissed.
 */
package com.quarovia.ipsmap.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarovia.ipsmap.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StopCarDialog {


    private Context context;
    private Dialog dialog;
    private View contentView;
    private TextView locationView;
    private TextView regionView;
    private TextView reStopCarButton;
    private ImageView closeButton;
    private TextView timeView;
    private final TextView titleView;
    private TextView priceView;

    /**
     * Constructor - Sets the context and creates the stop car dialog.
     * @param context The current context.
     */
    public StopCarDialog(Context context, String region, String floor, String price, View.OnClickListener reStopCarListener, View.OnClickListener backMain) {
        this.context = context;

        // get a layout inflater to inflate our custom view during run time
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Inflate into our generic view container (no root ViewGroup).

        contentView = layoutInflater.inflate(R.layout.ipsmap_stop_car, null);
        closeButton = (ImageView)contentView.findViewById(R.id.iv_close_find_car);
        locationView = (TextView)contentView.findViewById(R.id.tv_car_floor);
        regionView = (TextView) contentView.findViewById(R.id.tv_car_resgion);
        reStopCarButton = (TextView)contentView.findViewById(R.id.tv_re_stop_car);
        timeView = (TextView)contentView.findViewById(R.id.tv_stop_car_time);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        priceView = (TextView) contentView.findViewById(R.id.tv_price);

        closeButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        reStopCarButton.setOnClickListener(reStopCarListener);




        // The location line is three spans appended in order: a white label, the floor in the
        // highlight color, then a white floor suffix.
        appendPlain(context.getString(R.string.ipsmap_car_location_2),locationView);
        appendColored(floor, locationView);
        appendPlain(context.getString(R.string.ipsmap_floor), locationView);

        // The region name is drawn at 60 pixels and the following near label at 30, because
        // AbsoluteSizeSpan with one argument takes pixels.
        appendSized(regionView, region, 60);
        appendSized(regionView, context.getString(R.string.ipsmap_near), 30);

        Date date = new Date();
        // The pattern gives a four-digit year, month and day, then the hour on a 24-hour clock and
        // the minute, read from the device clock in the default time zone when the dialog is
        // constructed.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm");
        String dateString = formatter.format(date);

        timeView.setText(context.getString(R.string.ipsmap_stop_car_time) + dateString);
        // A null or empty price shows 0 between the cost label and the per-hour suffix.
        if (!TextUtils.isEmpty(price)){
            priceView.setText(context.getString(R.string.ipsmap_cost_stop_car) + price + context.getString(R.string.ipsmap_yue_hour));

        }else {
            priceView.setText(context.getString(R.string.ipsmap_cost_stop_car) + "0" + context.getString(R.string.ipsmap_yue_hour));
        }

        dialog = new Dialog(context,R.style.IpsmapDialogDimEnabled);
        // Both window dimensions wrap the content, so the dialog is only as wide as its content.
        dialog.setContentView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

        dialog.setCancelable(true);


    }

    public void setLocation(String floor) {

        // Clearing first is required because the helpers only append; without it the new floor
        // would follow the old line.
        locationView.setText("");
        appendPlain(context.getString(R.string.ipsmap_car_location_2),locationView);
        appendColored(floor, locationView);
        appendPlain(context.getString(R.string.ipsmap_floor), locationView);


    }

    public void setRegion(String region) {
        // Cleared for the same reason as in setLocation, since appendSized only appends.
        regionView.setText("");
        appendSized(regionView, region, 60);
        appendSized(regionView, context.getString(R.string.ipsmap_near), 30);

    }

    public void showUpdateSuccess(String text) {

        // Sets the title to the fixed update-success string.
        titleView.setText(context.getString(R.string.ipsmap_update_sucess));

    }

    /**
     * Resets the shown parking time to now, using the same format as the constructor.
     */
    public void updateTime() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm");
        String dateString = formatter.format(date);

        timeView.setText(context.getString(R.string.ipsmap_stop_car_time) + dateString);
    }

    private void appendColored(String str, TextView tv) {
        SpannableString spn = new SpannableString(str);
        // The color span covers the whole string, from 0 to its length, and the exclusive flags
        // keep it from spreading to text appended later.
        spn.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.ipsmap_tvOrg1)), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(spn);

    }

    private void appendPlain(String str, TextView tv) {
        SpannableString spn = new SpannableString(str);
        // 0xffffffff is opaque white in ARGB.
        spn.setSpan(new ForegroundColorSpan(0xffffffff), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(spn);

    }

    private void appendSized(TextView tv, String text, int size){

        SpannableString spn = new SpannableString(text);
        spn.setSpan(new AbsoluteSizeSpan(size), 0, spn.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(spn);
    }
    /**
     * Show this dialog.
     */
    public void show() {




        // if we're showing do not show it again
        if (dialog.isShowing()) {
            return;
        }




        dialog.show();
    }


    /**
     * Dismiss this Popup.
     */
    public void dismiss() {


        // The isShowing guard lets the close icon and other callers invoke this any number of
        // times with no effect after the first.
        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
        }
    }


}
