/*
 * Builds a centered, dimmed dialog that summarises a parked car from a ParkingRecord: floor,
 * region, park time, the elapsed parking time as its title, and a price line. The constructor
 * inflates and fills every view once. After that, show and dismiss only open and close the Dialog.
 * The stop button swaps the find-car panel for a confirm/cancel panel and saves the current title
 * in previousTitle; cancel puts that title and panel back, so the two handlers share that field
 * and the panel visibility. Find-car and confirm clicks go straight to the caller's listeners, and
 * the dialog does not close itself on them.
 */
package com.quarovia.ipsmap.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarovia.ipsmap.AppResources.ColorRes;
import com.quarovia.ipsmap.AppResources.IdRes;
import com.quarovia.ipsmap.AppResources.LayoutRes;
import com.quarovia.ipsmap.AppResources.StringRes;
import com.quarovia.ipsmap.AppResources.StyleRes;
import com.quarovia.ipsmap.data.model.ParkingRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FindCarDialog {
    private Context context;
    private Dialog dialog;
    private View contentView;

    private LinearLayout findCarLayout;

    private ImageView closeButton;
    private TextView titleView;
    private TextView floorView;
    private TextView regionView;
    private TextView findCarButton;
    private TextView stopTimeView;
    private TextView priceView;

    private final TextView stopButton;
    /**
     * Title saved when the stop panel opens, so cancel can restore it; it stays null until stop is
     * first tapped.
     */
    private CharSequence previousTitle;

    private LinearLayout finishLayout;
    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * onClickListener serves the find-car button and listener serves the stop panel's confirm
     * button. data must be non-null; a null park time leaves the start-time text empty and counts
     * the elapsed time as zero.
     */
    public FindCarDialog(Context context, ParkingRecord data, View.OnClickListener onClickListener, View.OnClickListener listener) {
        this.context = context;
        String region = data.getRegion();
        String floor = data.getFloor();
        Date enterTime = data.getParkTime();
        // Minute precision, formatted in the device's default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String startTime = "";
        if (enterTime != null) {
            startTime = dateFormat.format(enterTime);
        }
        contentView = LayoutInflater.from(context).inflate(LayoutRes.ipsmap_find_car, null);
        findCarLayout = contentView.findViewById(IdRes.ll_find_car);
        closeButton = contentView.findViewById(IdRes.iv_close_find_car);
        titleView = contentView.findViewById(IdRes.tv_title);
        floorView = contentView.findViewById(IdRes.tv_car_floor);
        regionView = contentView.findViewById(IdRes.tv_car_resgion);
        findCarButton = contentView.findViewById(IdRes.tv_tofindcar);
        stopTimeView = contentView.findViewById(IdRes.tv_stop_car_time);
        priceView = contentView.findViewById(IdRes.tv_price);
        stopButton = contentView.findViewById(IdRes.tv_stop);
        // This handler is registered before finishLayout is looked up below; that works because
        // the field is only read when a click happens, after the constructor has finished.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousTitle = titleView.getText();
                titleView.setText(StringRes.ipsmap_stop_service);
                findCarLayout.setVisibility(View.GONE);
                finishLayout.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.GONE);
            }
        });

        finishLayout = contentView.findViewById(IdRes.ll_finsh_find_car);
        confirmButton = contentView.findViewById(IdRes.tv_confirm);
        cancelButton = contentView.findViewById(IdRes.tv_cancle);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleView.setText(previousTitle);
                finishLayout.setVisibility(View.GONE);
                findCarLayout.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.VISIBLE);
            }
        });
        // Confirm goes only to the caller's listener, so the dialog stays open unless that
        // listener closes it.
        confirmButton.setOnClickListener(listener);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The label is joined to the formatted start time, which is empty when the record has no
        // park time.
        stopTimeView.setText(context.getString(StringRes.ipsmap_stop_car_time) + startTime);
        long timeLong = 0;

        Date date = data.getParkTime();
        Date now = new Date();
        if (date != null) {
            timeLong = now.getTime() - date.getTime();
        }
        // Converts milliseconds to whole minutes by integer division, dropping the remainder; e.g.
        // 125,000 ms gives 2.
        timeLong = timeLong / 60 / 1000;// minute

        String timeString = timeLong + "";
        // The title format depends on size. Under an hour it shows minutes, with 0 shown as 1 so a
        // fresh park never reads zero; e.g. 0 shows 1 minute, 45 shows 45.
        if (timeLong < 60) {// less than an hour
            if (timeLong == 0) {
                titleView.setText(context.getString(StringRes.ipsmap_stop_car_timelong) + 1 + context.getString(StringRes.ipsmap_minues));
            } else {
                titleView.setText(context.getString(StringRes.ipsmap_stop_car_timelong) + timeLong + context.getString(StringRes.ipsmap_minues));
            }
        } else if (timeLong >= 60 && timeLong < 24 * 60) {// hour
            // Hours plus leftover minutes: 90 minutes gives 90/60 = 1 hour and 90 - 60 = 30
            // minutes.
            titleView.setText(context.getString(StringRes.ipsmap_stop_car_timelong) + timeLong / 60 + context.getString(StringRes.ipsmap_hour) + (timeLong - timeLong / 60 * 60) + context.getString(StringRes.ipsmap_minues));
        } else if (timeLong >= 24 * 60) { // day
            // Days plus leftover hours, with minutes dropped: 1500 minutes gives 1500/1440 = 1 day
            // and (1500 - 1440)/60 = 1 hour.
            titleView.setText(context.getString(StringRes.ipsmap_stop_car_timelong) + timeLong / 60 / 24 + context.getString(StringRes.ipsmap_day) + (timeLong - timeLong / 60 / 24 * 60 * 24) / 60 + context.getString(StringRes.ipsmap_hour));
        }
        findCarButton.setOnClickListener(onClickListener);
        // The floor line is three spans appended in screen order: white label, highlighted floor,
        // white suffix. Each call appends to the text already in the view.
        appendWhiteText(context.getString(StringRes.ipsmap_car_location_2), floorView);
        appendColoredText(floor, floorView);
        appendWhiteText(context.getString(StringRes.ipsmap_floor), floorView);
        // Region at 60 px and the "near" label at 30 px, appended so the label follows the region.
        appendSizedText(regionView, region, 60);
        appendSizedText(regionView, context.getString(StringRes.ipsmap_near), 30);

        if (!TextUtils.isEmpty(0 + "")) {
            priceView.setText(context.getString(StringRes.ipsmap_cost) + 0 + context.getString(StringRes.ipsmap_yue_hour));
        } else {
            priceView.setText(context.getString(StringRes.ipsmap_cost) + "    " + 0 + context.getString(StringRes.ipsmap_yue_hour));
        }

        // The window wraps its content and is centered with 20 px decor padding on every side; a
        // tap outside cancels it.
        dialog = new Dialog(context, StyleRes.IpsmapDialogDimEnabled);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(20, 20, 20, 20);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);

    }

    /**
     * Colours the whole string. str must be non-null, since its length sets the span end.
     */
    private void appendColoredText(String str, TextView textView) {
        SpannableString spanText = new SpannableString(str);
        spanText.setSpan(
                new ForegroundColorSpan(context.getResources().getColor(
                        ColorRes.ipsmap_tvOrg1)), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spanText);
    }

    private void appendWhiteText(String str, TextView textView) {
        SpannableString spanText = new SpannableString(str);
        spanText.setSpan(
                new ForegroundColorSpan(Color.WHITE), 0, str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spanText);
    }

    /**
     * textSize is in pixels, because the int-only AbsoluteSizeSpan constructor does not scale by
     * density.
     */
    private void appendSizedText(TextView textView, String str, int textSize) {
        SpannableString spanText = new SpannableString(str);
        AbsoluteSizeSpan labelSpan = new AbsoluteSizeSpan(textSize);
        spanText.setSpan(labelSpan, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spanText);
    }

    /**
     * The context must be an Activity. Nothing happens if the dialog is already showing, or if the
     * activity window lacks focus; in that case the show request is dropped, not queued.
     */
    public void show() {

        if (dialog.isShowing()) {
            return;
        }
        if (((Activity) context).hasWindowFocus()) {
            dialog.show();
        }
    }

    /**
     * Can be called repeatedly; only a showing dialog is dismissed.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
