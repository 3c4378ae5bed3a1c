/*
 * Turns one appointment record into display fields. The constructor copies names and codes, parses
 * the start and end times, builds the time text and maps the status code to a label. It then picks
 * the button action from that label, the current time and the source platform. transformStatus and
 * cancellableSource are overridable, and because the constructor calls them, a subclass's versions
 * already apply during construction.
 */
package com.belvalin.android.mobilerenji.data.entity;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 添加了一些辅助字段
 */
public class VoMyAppointment {
    @Override
    public String toString() {
        return "VoMyAppointment{" +
                "院区编码='" + 院区编码 + '\'' +
                ", 病人姓名='" + 病人姓名 + '\'' +
                ", 号序='" + 号序 + '\'' +
                ", 预约类型='" + 预约类型 + '\'' +
                ", 预约时间='" + 预约时间 + '\'' +
                ", 预约科室='" + 预约科室 + '\'' +
                ", 预约医生='" + 预约医生 + '\'' +
                ", 预约编号='" + 预约编号 + '\'' +
                ", 就诊卡号='" + 就诊卡号 + '\'' +
                ", 创建时间='" + 创建时间 + '\'' +
                ", 显示状态='" + 显示状态 + '\'' +
                ", 按钮动作=" + 按钮动作 +
                ", now=" + now +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", 预约来源平台='" + 预约来源平台 + '\'' +
                ", entity=" + entity +
                '}';
    }

    public static final int ACTION_NONE = 0;
    public static final int ACTION_CANCEL_APPOINT = 1;
    public static final int ACTION_REGISTER = 2;

    private static final String DATE_FORMATTER = "yyyy-MM-dd HH:mm";

    public EntityMyAppointmentListFronHis entity;

    public String 院区编码;
    public String 病人姓名;
    public String 号序;
    public String 预约类型;
    public String 预约时间;
    public String 预约科室;
    public String 预约医生;
    public String 预约编号;
    public String 就诊卡号;
    public String 创建时间;
    public String 显示状态;
    public int 按钮动作;//按钮动作, 见ACTION_常量

    public String RegTypeCode;
    public int Status;
    public String Date;
    public String DeptCode;

    protected DateTime now;
    protected DateTime startTime;
    protected DateTime endTime;
    protected String 预约来源平台;

    public VoMyAppointment(EntityMyAppointmentListFronHis entity, DateTime now) {
        this.now = now;
        this.entity = entity;

        病人姓名 = entity.getPatientName();
        号序 = entity.getQueueNum();

        预约类型 = entity.getRegTypeName();
        预约科室 = entity.getDeptName();
        预约医生 = entity.getDoctorName();
        预约编号 = entity.getSerialNumber();
        就诊卡号 = entity.getCardNum();
        院区编码 = entity.getHosCode();
        // The date and the clock time are joined with one space to fit DATE_FORMATTER, e.g. a date
        // plus 08:30. Joda throws IllegalArgumentException if the text does not fit, which aborts
        // construction.
        startTime = DateTimeFormat.forPattern(DATE_FORMATTER).parseDateTime(entity.getDate() + " " + entity.getStartTime());
        endTime = DateTimeFormat.forPattern(DATE_FORMATTER).parseDateTime(entity.getDate() + " " + entity.getEndTime());
        // Four spaces separate the date from the half-day label returned by getTimeFlag.
        预约时间 = entity.getDate() + "    " + getTimeFlag(entity.getTimeFlag());
        创建时间 = entity.getCreateTime();

        预约来源平台 = entity.getNumSourceId();
        // Order matters: 显示状态 must be set before setAction, which reads it together with now,
        // startTime and 预约来源平台.
        显示状态 = transformStatus(entity.getStatus());
        按钮动作 = setAction();

        RegTypeCode = entity.getRegTypeCode();
        Status = entity.getStatus();
        Date = entity.getDate();
        DeptCode = entity.getDeptCode();
    }

    protected boolean cancellableSource(String source) {
        return "84".equals(source) ||
                "121".equals(source) ||
                "141".equals(source);
    }

    /**
     * Returns ACTION_CANCEL_APPOINT only when the label is 已预约, the appointment's day is strictly
     * after the day of now, and the source passes cancellableSource; otherwise it returns
     * ACTION_NONE. Comparing LocalDate values ignores clock times, so a same-day appointment gets
     * no cancel action.
     */
    protected int setAction() {
        if ("已预约".equals(显示状态)) {
            if (now.toLocalDate().isBefore(startTime.toLocalDate())) {
                if (cancellableSource(预约来源平台)) {
                    return ACTION_CANCEL_APPOINT;
                }
            }
        }
        return ACTION_NONE;
    }

    /**
     * Maps -1 to all day (全天), 0 to morning, 1 to afternoon and 2 to evening; any other value
     * gives an empty string.
     */
    protected String getTimeFlag(int flag) {
        return -1 == flag ? "全天" : 2 == flag ? "晚上" : 1 == flag ? "下午" : 0 == flag ? "上午" : "";
    }

    /**
     * 将状态码转换为显示状态
     */

    protected String transformStatus(int status) {

        // Unlisted codes such as 1 or 3 give an empty label, which also rules out the cancel
        // action.
        switch (status) {
            //普通用户
            case -1:
                return "已撤销";
            case 0:
                return "已预约";
            case 2:
                return "已完成";
            case 4:
                return "作废";
            //加号用户
            case 5:
                return "加号已预约";
            case 6:
                return "加号已完成";
            case 7:
                return "加号取消";
            case 8:
                return "加号作废";
            default:
                return "";
        }

    }

}
