/*
 * Builds one queue card from a QueueEntity in three forms: an ordinary department queue, an
 * admission queue named by hospital zone and showing the clinic number, and a discharge queue
 * showing the inpatient number. All three copy the same numbers in the same way.
 */
package com.belvalin.android.mobilerenji.data.entity;

public class VoPatientQueue {
    public static VoPatientQueue createCommon(QueueEntity q) {
        VoPatientQueue vo = new VoPatientQueue();
        vo.队列名称 = q.getDeptName();
        vo.extra = "";
        vo.我的序号 = q.getPatientNum();
        vo.当前序号 = q.getCurrentNum();
        // The count of people ahead gets the 人 suffix, e.g. 3 gives 3人; a value of -1 or lower
        // marks the patient as missed.
        vo.前方人数 = q.getQueueNum() + "人";
        vo.missed = q.getQueueNum() <= -1;
        return vo;
    }


    public static VoPatientQueue createHospitalized(QueueEntity q, String doctorNum, String hospitalZone) {
        VoPatientQueue vo = new VoPatientQueue();
        // convertHospital is an instance method, so it is called on the fresh object; e.g. zone
        // 10002 gives 入院（东院）, and an unknown or null zone leaves the parentheses empty.
        vo.队列名称 = "入院（" + vo.convertHospital(hospitalZone) + "）";
        vo.extra = "门诊号：" + doctorNum;
        vo.我的序号 = q.getPatientNum();
        vo.当前序号 = q.getCurrentNum();
        vo.前方人数 = q.getQueueNum() + "人";
        vo.missed = q.getQueueNum() <= -1;
        return vo;
    }

    private String convertHospital(String hospitalZone) {
        if (null == hospitalZone) return "";
        switch (hospitalZone) {
            case "10001":
                return "西院";
            case "10002":
                return "东院";
            case "10004":
                return "北院";
        }
        return "";
    }


    public static VoPatientQueue createDischarged(QueueEntity q, String hospitalNum) {
        VoPatientQueue vo = new VoPatientQueue();
        vo.队列名称 = "出院";
        vo.extra = "住院号：" + hospitalNum;
        vo.我的序号 = q.getPatientNum();
        vo.当前序号 = q.getCurrentNum();
        vo.前方人数 = q.getQueueNum() + "人";
        vo.missed = q.getQueueNum() <= -1;
        return vo;
    }

    private String 队列名称;
    private String extra;
    private String 我的序号;
    private String 当前序号;
    private String 前方人数;
    /**
     * Boxed, but each factory sets it, so it is not null on the objects the factories return.
     */
    private Boolean missed;


    public String get队列名称() {
        return 队列名称;
    }

    public String getExtra() {
        return extra;
    }

    public String get我的序号() {
        return 我的序号;
    }

    public String get当前序号() {
        return 当前序号;
    }

    public String get前方人数() {
        return 前方人数;
    }

    public Boolean isMissed() {
        return missed;
    }
}
