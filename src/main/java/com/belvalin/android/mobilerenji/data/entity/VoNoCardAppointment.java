/*
 * A variant of VoMyAppointment with its own status codes and a looser cancel rule; both overrides
 * already run inside the parent constructor.
 */
package com.belvalin.android.mobilerenji.data.entity;

import org.joda.time.DateTime;

public class VoNoCardAppointment extends VoMyAppointment {
    public VoNoCardAppointment(EntityMyAppointmentListFronHis entity, DateTime now) {
        super(entity, now);
    }

    @Override
    protected boolean cancellableSource(String source) {
        // A null source also counts as cancellable here.
        return source == null ||
                "84".equals(source) ||
                "121".equals(source) ||
                "141".equals(source);
    }

    @Override
    protected String transformStatus(int status) {
        // Only code 1 yields 已预约, so only that code can get the cancel action.
        switch (status) {
            case 1:
                return "已预约";
            case 0:
                return "已取消";
            default:
                return "未知";
        }
    }


}
