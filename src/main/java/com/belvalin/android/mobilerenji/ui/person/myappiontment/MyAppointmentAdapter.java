/*
 * Renders appointment rows and reports button taps as streams. Callers replace the whole list with
 * setItems. Each holder fills its fields and hides the row of any empty field. Cancel and register
 * taps push the bound item into two PublishSubjects, which callers read through 300 ms throttled
 * Observables. All holders share the parentLayouts map and the currentDate field. The register
 * button depends on the static MyAppointmentFragment.systemDate and cannotRegisterTypeCode, so
 * both must be set before binding.
 */
package com.belvalin.android.mobilerenji.ui.person.myappiontment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoMyAppointment;
import com.belvalin.android.mobilerenji.util.Logger;
import com.belvalin.android.mobilerenji.util.PasswordUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MyAppointmentAdapter<T extends VoMyAppointment> extends RecyclerView.Adapter {

    /**
     * Replaced by reference in setItems, not copied, so each bind reads the caller's list.
     */
    private List<T> items = new ArrayList<>();

    /**
     * A PublishSubject emits only to current subscribers, so a tap made before anyone subscribes
     * to cancelClicks is lost.
     */
    private Subject<T> cancelSubject = io.reactivex.subjects.PublishSubject.create();
    private Subject<T> registerSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Reset on every onCreateViewHolder call, so it holds the creation time of the newest holder,
     * not the bind time; isSameDay uses it as today only when systemDate is empty.
     */
    java.util.Date currentDate;

    /**
     * Shared by all holders and keyed by TextView; the LinearLayout parent is recorded the first
     * time a field is hidden, so a later bind can show it again.
     */
    private Map<TextView, LinearLayout> parentLayouts = new HashMap<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myappointment, parent, false);
        currentDate = new java.util.Date();//获取系统时间
        // Each holder gets cancelSubject as its clickSubject, while registerSubject is reached
        // through the outer adapter instance.
        return new MyAppointmentViewHolder(itemView, cancelSubject);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, int position) {
        MyAppointmentViewHolder holder = (MyAppointmentViewHolder) viewholder;
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list must not be null, because getItemCount reads its size; every row is redrawn.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * throttleFirst passes the first tap and drops any others within the next 300 ms, so taps at 0
     * ms and 120 ms yield one emission; each call builds a new throttled stream over the same
     * subject.
     */
    public Observable<T> cancelClicks() {
        return cancelSubject.throttleFirst(300L, TimeUnit.MILLISECONDS);
    }

    public Observable<T> registerClicks() {
        return registerSubject.throttleFirst(300L, TimeUnit.MILLISECONDS);
    }

    /**
     * An inner class, so it can read the adapter's registerSubject, parentLayouts, currentDate and
     * getItemCount.
     */
    class MyAppointmentViewHolder extends RecyclerView.ViewHolder {

        TextView queueNumView;
        TextView createTimeView;

        TextView patientNameView;
        TextView typeView;
        TextView timeView;
        TextView departmentView;
        TextView appointmentNoView;
        TextView cardNoView;
        TextView doctorView;
        TextView statusView;
        Space space;
        LinearLayout doctorLayout;
        Button cancelButton;
        Button registerButton;
        CharSequence defaultCancelText;

        Subject<T> clickSubject;
        T item;

        public MyAppointmentViewHolder(View itemView, Subject<T> clickSubject) {
            super(itemView);
            this.clickSubject = clickSubject;

            queueNumView = itemView.findViewById(R.id.tv_queueNum);
            createTimeView = itemView.findViewById(R.id.tv_create_time);

            patientNameView = itemView.findViewById(R.id.tv_yyname);
            typeView = itemView.findViewById(R.id.tv_yylx);
            timeView = itemView.findViewById(R.id.tv_yysj);
            departmentView = itemView.findViewById(R.id.tv_yyks);
            appointmentNoView = itemView.findViewById(R.id.tv_yybh);
            cardNoView = itemView.findViewById(R.id.tv_jzkh);
            doctorView = itemView.findViewById(R.id.tv_yyys);
            statusView = itemView.findViewById(R.id.status);

            space = itemView.findViewById(R.id.wdyy_space);
            doctorLayout = itemView.findViewById(R.id.ll_yyys);

            cancelButton = itemView.findViewById(R.id.wdyy_cancel);
            registerButton = itemView.findViewById(R.id.btn_register);
            // Kept so that a recycled holder whose button was set to "取消" can go back to the
            // layout's own label.
            defaultCancelText = cancelButton.getText();

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.info("预约信息" + item.toString());
                    // item is the one from the latest bind, so a recycled holder emits the row it
                    // currently shows.
                    clickSubject.onNext(item);
                }
            });

            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.info("预约转挂号====" + item.toString());
                    registerSubject.onNext(item);
                }
            });
        }

        public void bind(T item) {

            this.item = item;

            setTextOrHide(queueNumView, item.号序);
            setTextOrHide(createTimeView, item.创建时间);

            // The name and card number are masked by PasswordUtils first, so the empty check
            // applies to the masked value.
            setTextOrHide(patientNameView, PasswordUtils.maskName(item.病人姓名));
            setTextOrHide(typeView, item.预约类型);
            setTextOrHide(timeView, item.预约时间);
            setTextOrHide(departmentView, item.预约科室);
            setTextOrHide(appointmentNoView, item.预约编号);
            setTextOrHide(cardNoView, PasswordUtils.maskCardNo(item.就诊卡号));
            setTextOrHide(doctorView, item.预约医生);

            // Unlike the other fields, the status is set directly and is never hidden when empty.
            statusView.setText(item.显示状态);

            // The spacer appears only below the last row: with 5 items, position 4 shows it and
            // positions 0 to 3 hide it.
            if (getLayoutPosition() == getItemCount() - 1) {
                space.setVisibility(View.VISIBLE);
            } else {
                space.setVisibility(View.GONE);
            }

            // A 按钮动作 of 0 hides the button; 1 shows it as "取消"; any other value shows it with the
            // layout's label. Each branch sets visibility and text because holders are recycled.
            if (0 == item.按钮动作) {
                cancelButton.setVisibility(View.GONE);
            } else {
                cancelButton.setVisibility(View.VISIBLE);
                if (1 == item.按钮动作) {
                    cancelButton.setText("取消");
                } else {
                    cancelButton.setText(defaultCancelText);
                }
            }

            registerButton.setVisibility(canRegister(item) ? View.VISIBLE : View.GONE);
        }

        /**
         * Empty or null text hides the field's LinearLayout parent rather than the TextView, and
         * leaves the old text in place. A field whose parent is not a LinearLayout is not hidden.
         * Showing only re-enables a parent recorded earlier.
         */
        private void setTextOrHide(TextView textView, String text) {
            if (TextUtils.isEmpty(text)) {
                if (textView.getParent() instanceof LinearLayout) {
                    if (null == parentLayouts.get(textView)) {
                        parentLayouts.put(textView, (LinearLayout) textView.getParent());
                    }
                    parentLayouts.get(textView).setVisibility(View.GONE);
                }
            } else {
                textView.setText(text);
                if (null != parentLayouts.get(textView)) {
                    parentLayouts.get(textView).setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * All three conditions must hold: the date is today, Status is 0 or 5, and
         * cannotRegisterTypeCode is set and lacks RegTypeCode. While that static list is null,
         * typeAllowed stays false and no row shows the button.
         */
        private boolean canRegister(VoMyAppointment item) {
            boolean typeAllowed = false;
            boolean statusAllowed = false;

            Logger.info("code " + item.DeptCode + item.预约编号);
            // appointment date is today
            boolean orderTimeFlag = isSameDay(item.Date);
            //状态
            if (item.Status == 0 || item.Status == 5) {
                statusAllowed = true;
            }

            if (MyAppointmentFragment.cannotRegisterTypeCode != null) {
                typeAllowed = !MyAppointmentFragment.cannotRegisterTypeCode.contains(item.RegTypeCode);
                Logger.info("flag" + typeAllowed);
            }

            if (orderTimeFlag && statusAllowed && typeAllowed) {
                return true;
            }

            return false;
        }

        /**
         * The match is an exact string compare, so orderDate must be written the same way as
         * systemDate, or as yyyy-MM-dd when systemDate is empty; a value with a time part never
         * matches.
         */
        public boolean isSameDay(String orderDate) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            boolean nowDay = false;
            // MyAppointmentFragment.systemDate takes precedence over the device clock whenever it
            // is non-empty; a null orderDate then throws.
            if (!TextUtils.isEmpty(MyAppointmentFragment.systemDate)) {
                nowDay = orderDate.equals(MyAppointmentFragment.systemDate);
            } else {
                nowDay = sdf.format(currentDate).equals(orderDate);
            }
            Logger.info("nowDay" + sdf.format(currentDate) + "   date" + orderDate);
            Logger.error("MyVH", "simpleDateCompare(MyVH.java:203)" + nowDay);
            return nowDay;
        }
    }
}
