// Stand-in for the hospital API server's scheduling, booking and registration calls (not to be had): appointment/Scheduling, appointment/scheduling, appointment/appointment, appointment/register, appointment/config, appointment/HisDeptGroup.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.State.Rec;

import static stubs.server.Call.fail;
import static stubs.server.State.all;
import static stubs.server.State.first;

final class AppointmentRpc {

    private AppointmentRpc() {
    }

    /** Schedules a query asks for: a window of days, a department (group or leaf), a doctor, and the type codes allowed. */
    static final class Query {
        String from, to, dept = "", doctor = "";
        Set<String> regTypes, appointTypes;

        static Query of(Call c, JsonObject m) {
            Query q = new Query();
            q.from = digits(c.f(m, "Date"), c.st.day(0));
            q.to = digits(c.f(m, "EndDate"), c.st.day(30));
            q.dept = c.f(m, "DeptCode").isEmpty() ? c.f(m, "ParentCode") : c.f(m, "DeptCode");
            if (q.dept.equals("0")) q.dept = "";
            q.doctor = c.f(m, "DoctorWorkNum");
            q.regTypes = types(c.f(m, "RegisterType"));
            q.appointTypes = types(c.f(m, "AppointmentType"));
            return q;
        }

        static Set<String> types(String v) {
            return v.isEmpty() || v.equalsIgnoreCase("off") ? null : new HashSet<>(Arrays.asList(v.split("\\s*,\\s*")));
        }

        /** Allowed type codes: those of the types not switched off; all when neither list is given. */
        boolean typeOk(Rec plan) {
            if (regTypes == null && appointTypes == null) return true;
            return regTypes != null && regTypes.contains(plan.s("RegTypeCode")) || appointTypes != null && appointTypes.contains(plan.s("RegTypeCode"));
        }

        boolean match(State st, Rec plan) {
            String d = digits(plan.s("Date"), "");
            if (d.compareTo(from) < 0 || d.compareTo(to) > 0) return false;
            if (!dept.isEmpty() && !plan.s("DeptCode").equals(dept) && !st.dept(plan.s("DeptCode")).s("ParentCode").equals(dept)) return false;
            if (!doctor.isEmpty() && !plan.s("DoctorWorkNum").equals(doctor)) return false;
            return typeOk(plan);
        }
    }

    /** yyyyMMdd from any date text ("2024-05-01", "20240501", "2024-05-01 10:00:00"); the fallback when none. */
    static String digits(String date, String fallback) {
        String d = date.replaceAll("[^0-9]", "");
        if (d.length() >= 8) return d.substring(0, 8);
        return fallback.isEmpty() ? "" : digits(fallback, "");
    }

    static boolean within(String date, String from, String to) {
        String d = digits(date, "");
        String f = digits(from, "00000000"), t = digits(to, "99999999");
        return d.compareTo(f) >= 0 && d.compareTo(t) <= 0;
    }

    static String typeIds(List<Rec> plans) {
        Set<String> s = new java.util.TreeSet<>();
        for (Rec p : plans) s.add(p.s("RegTypeCode"));
        return String.join(",", s);
    }

    static Rec deptView(State st, Rec d, List<Rec> plans) { return deptView(st, d, plans, null); }

    /**
     * DtoHisdept. Asked for one kind (booking or same-day registration), the other kind's type field is left empty:
     * the schedule page (SchedulingRepository.getDeptScheduling) picks the kind by the empty one.
     */
    static Rec deptView(State st, Rec d, List<Rec> plans, Query q) {
        Rec parent = st.dept(d.s("ParentCode"));
        return d.copy("AppId", "ParentCode", "HisDeptCode", "HisDeptName", "DisplayName", "Description", "Status")
                .with("ParentName", parent == null ? "" : parent.s("HisDeptName")).with("HisDeptGroupType", d.s("ParentCode").equals("0") ? "1" : "2")
                .with("RegisterType", q != null && q.regTypes == null && q.appointTypes != null ? "" : typeIds(plans))
                .with("AppointmentType", q != null && q.appointTypes == null && q.regTypes != null ? "" : typeIds(plans)).with("ImageUrl", "")
                .with("HasSchedule", !plans.isEmpty()).with("typeIds", typeIds(plans));
    }

    /** DtoHisDoctor. Asked for one kind, the other kind's type field is "off" (SchedulingRepository.getDoctorScheduling reads it so). */
    static Rec doctorView(State st, Rec doc, List<Rec> plans, Query q) {
        Rec dept = st.dept(doc.s("DeptCode"));
        String first = plans.isEmpty() ? "" : plans.get(0).s("Date");
        return doc.copy("DoctorWorkNum", "DeptCode", "DoctorName", "Title", "DoctorLevel", "Profession", "Description")
                .with("Id", st.doctors.indexOf(doc) + 1).with("AppId", "").with("DeptName", dept.s("HisDeptName")).with("ImageUrl", "")
                .with("Sort", st.doctors.indexOf(doc) + 1).with("Status", 1)
                .with("AppointmentType", q != null && q.appointTypes == null && q.regTypes != null ? "off" : typeIds(plans))
                .with("RegisterType", q != null && q.regTypes == null && q.appointTypes != null ? "off" : typeIds(plans))
                .with("AppointmentDate", first).with("RegisterDate", first).with("HasSchedule", !plans.isEmpty()).with("typeId", typeIds(plans));
    }

    /** DtoAppointmentScheduling of a schedule; slot fields are filled by the caller when one is chosen. */
    static Rec appointView(State st, Rec p) {
        List<String> times = st.timeSlots.get(p.s("TimeFlag"));
        return p.copy("PlanId", "Date", "RegTypeCode", "RegTypeName", "DeptCode", "DoctorWorkNum", "Price", "Week", "TimeFlag", "HosCode", "DeptName",
                        "DoctorName", "HosName", "DoctorLevel")
                .with("StartTime", times.get(0)).with("EndTime", State.plusHalfHour(times.get(times.size() - 1)))
                .with("CanAppointment", State.free(p)).with("Appointment", p.i("Count") - State.free(p)).with("CanExcess", 0).with("NeedPay", 0)
                .with("OrderType", "1").with("AccessWay", "APP").with("AppId", "").with("PbDocWorkNum", p.s("DoctorWorkNum")).with("PbEndDate", p.s("Date"))
                .with("PbRegisterType", p.s("RegTypeCode")).with("PbDeptCode", p.s("DeptCode")).with("PbDate", p.s("Date"))
                .with("AppointmentType", p.s("RegTypeCode")).with("DeptType", p.s("DoctorWorkNum").isEmpty() ? "1" : "2");
    }

    /** DtoOutScheduling rows: one per department/doctor/type and day, with the three half-days (TimeFlag 0, 1, 2): time range, places, places taken. */
    static List<Rec> outRows(State st, List<Rec> plans) {
        Map<String, Rec> rows = new LinkedHashMap<>();
        for (Rec p : plans) {
            String key = p.s("Date") + "|" + p.s("DeptCode") + "|" + p.s("DoctorWorkNum") + "|" + p.s("RegTypeCode");
            Rec r = rows.get(key);
            if (r == null) {
                r = new Rec().with("AppId", "").with("PlanId", p.s("PlanId")).with("WorkDate", p.s("Date")).with("RegTypeCode", p.s("RegTypeCode"))
                        .with("DeptCode", p.s("DeptCode")).with("DoctorWorkNum", p.s("DoctorWorkNum")).with("Morning", "").with("MCan", -1).with("MRegister", 0)
                        .with("Afternoon", "").with("ACan", -1).with("ARegister", 0).with("Night", "").with("NCan", -1).with("NRegister", 0)
                        .with("VisitPosition", p.s("VisitPosition")).with("Price", p.d("Price")).with("DeptName", p.s("DeptName")).with("DoctName", p.s("DoctorName"))
                        .with("SchedulingFlag", "1").with("IsRegister", "1").with("HosCode", p.s("HosCode")).with("RegDeptCode", p.s("DeptCode"))
                        .with("DeptType", p.s("DoctorWorkNum").isEmpty() ? "1" : "2");
                rows.put(key, r);
            }
            String h = p.i("TimeFlag") == 0 ? "M" : p.i("TimeFlag") == 1 ? "A" : "N";
            List<String> times = st.timeSlots.get(p.s("TimeFlag"));
            r.put(h.equals("M") ? "Morning" : h.equals("A") ? "Afternoon" : "Night", times.get(0) + "-" + State.plusHalfHour(times.get(times.size() - 1)));
            r.put(h + "Can", p.i("Count"));
            r.put(h + "Register", p.i("Count") - State.free(p));
        }
        return new ArrayList<>(rows.values());
    }

    static List<Rec> byDate(List<Rec> rows, String dateKey) {
        Map<String, Rec> groups = new LinkedHashMap<>();
        for (Rec r : rows) {
            Rec g = groups.get(r.s(dateKey));
            if (g == null) groups.put(r.s(dateKey), g = new Rec().with("Groups", r.s(dateKey)));
            g.list("Schedulings").add(r);
        }
        return new ArrayList<>(groups.values());
    }

    /** {OutScheduling, AppointmentScheduling} of the schedules a query finds: today's for registration, later days for booking. */
    static Rec schedulings(State st, Query q) {
        List<Rec> found = all(st.plans, p -> q.match(st, p));
        List<Rec> out = all(found, p -> p.s("Date").equals(st.day(0)) && (q.regTypes != null || q.appointTypes == null));
        List<Rec> appoint = new ArrayList<>();
        for (Rec p : found) if (p.s("Date").compareTo(st.day(0)) > 0 && (q.appointTypes != null || q.regTypes == null)) appoint.add(appointView(st, p));
        return new Rec().with("OutScheduling", byDate(outRows(st, out), "WorkDate")).with("AppointmentScheduling", byDate(appoint, "Date"));
    }

    /** The binding (card) a request names by RelatedId, checked against the caller. */
    static Rec card(Call c, String relatedId) {
        Rec u = c.user();
        Rec b = c.st.binding(relatedId);
        if (b == null || !b.s("AppUId").equals(u.s("AppUId"))) throw fail("请先选择就诊卡");
        return b;
    }

    static Rec takeSlot(Rec plan, String dataId, String owner) {
        Rec slot = null;
        if (!dataId.isEmpty()) slot = first(plan.list("Slots"), s -> s.s("DataId").equals(dataId) && s.get("TakenBy") == null);
        if (slot == null && dataId.isEmpty()) slot = first(plan.list("Slots"), s -> s.get("TakenBy") == null);
        if (slot != null) slot.with("TakenBy", owner).with("Statues", "1");
        return slot;
    }

    static void freeSlot(State st, String planId, String dataId) {
        Rec plan = st.plan(planId);
        if (plan == null) return;
        Rec slot = first(plan.list("Slots"), s -> s.s("DataId").equals(dataId));
        if (slot != null) {
            slot.remove("TakenBy");
            slot.put("Statues", "0");
        }
    }

    static void register(HospitalServer s) {
        State st = s.state;

        // ---- departments and doctors ------------------------------------------------------------------------
        s.on("GetHisDeptList", c -> {
            Query q = Query.of(c, c.obj(0));
            List<Rec> out = new ArrayList<>();
            for (Rec d : st.depts) {
                q.dept = d.s("HisDeptCode");
                out.add(deptView(st, d, all(st.plans, p -> q.match(st, p))));
            }
            return out;
        });
        s.on("GetRegTypeOrAppointTypeByDeptCode", c -> {
            Query q = Query.of(c, c.obj(0));
            Query today = Query.of(c, c.obj(0));
            today.from = st.day(0).replace("-", "");
            Rec r = new Rec().with("DeptCode", q.dept);
            r.put("AppointmentInfo", typeList(st, all(st.plans, p -> q.match(st, p) && p.s("Date").compareTo(st.day(0)) > 0)));
            r.put("RegisterInfo", typeList(st, all(st.plans, p -> today.match(st, p) && p.s("Date").equals(st.day(0)))));
            return r;
        });
        s.on("GetHisSchedulingDeptListNew", c -> {
            Query q = Query.of(c, c.obj(0));
            String parent = q.dept;
            List<Rec> out = new ArrayList<>();
            for (Rec d : all(st.depts, d -> !d.s("ParentCode").equals("0") && (parent.isEmpty() || d.s("ParentCode").equals(parent) || d.s("HisDeptCode").equals(parent)))) {
                q.dept = d.s("HisDeptCode");
                List<Rec> plans = all(st.plans, p -> q.match(st, p));
                if (!plans.isEmpty()) out.add(deptView(st, d, plans, q));
            }
            if (!c.obj(0).has("ParentCode") && !c.obj(0).has("DeptCode")) return withCampusGroups(st, out);
            return out;
        });
        s.on("GetHisSchedulingDoctorListNew", c -> {
            JsonObject m = c.obj(0);
            Query q = Query.of(c, m);
            boolean onlyScheduled = !c.f(m, "IsScheduleFilter").equals("false");
            String dept = q.dept;
            List<Rec> out = new ArrayList<>();
            for (Rec doc : st.doctors) {
                Rec d = st.dept(doc.s("DeptCode"));
                if (!dept.isEmpty() && !d.s("HisDeptCode").equals(dept) && !d.s("ParentCode").equals(dept)) continue;
                q.doctor = doc.s("DoctorWorkNum");
                List<Rec> plans = all(st.plans, p -> q.match(st, p));
                if (!plans.isEmpty() || !onlyScheduled) out.add(doctorView(st, doc, plans, q));
            }
            return out;
        });
        // appointment/HisDeptGroup [HOSPITAL_ID, "2", null] -> DtoGroupedDepartment
        s.on("GetGroupedDepartmentList", c -> {
            List<Rec> out = new ArrayList<>();
            // the groups (ParentId 0) and their departments (ParentId = the group's Id, GroupName = the department);
            // the app fills in the parent names itself
            for (Rec d : st.depts) {
                Rec parent = d.s("ParentCode").equals("0") ? null : st.dept(d.s("ParentCode"));
                out.add(new Rec().with("Id", d.i("Id")).with("AppId", "").with("ParentId", parent == null ? 0 : parent.i("Id")).with("GroupName", d.s("HisDeptName"))
                        .with("GroupType", c.s(1)).with("GroupDescription", (parent == null ? d : parent).s("Description"))
                        .with("Status", 1).with("DeptId", d.i("Id")).with("ParentCode", d.s("ParentCode")).with("HisDeptCode", d.s("HisDeptCode"))
                        .with("HisDeptName", d.s("HisDeptName")).with("DisplayName", d.s("DisplayName")).with("DeptDescription", d.s("Description"))
                        .with("HospitalArea", st.campusName(d.s("HosCode"))).with("ImageUrl", "").with("IsCharacteristic", "0").with("IsClinical", "1")
                        .with("IsExecutive", "0").with("IsMedical", "0").with("IsRegister", "1").with("IsSurgery", "0").with("IsTreatMent", "1")
                        .with("IsVisit", "1").with("IsWard", "0").with("Prompt", d.s("Position")).with("Sort", String.valueOf(d.i("Id"))));
            }
            return out;
        });
        // appointment/hisdeptgroup [appKey, groupId] -> EntityDockHisdoctor
        s.on("GetDoctorListByGroup", c -> {
            String g = c.s(1);
            List<Rec> out = new ArrayList<>();
            for (Rec doc : st.doctors) {
                Rec d = st.dept(doc.s("DeptCode"));
                if (!g.isEmpty() && !String.valueOf(d.i("Id")).equals(g) && !d.s("HisDeptCode").equals(g) && !d.s("ParentCode").equals(g)) continue;
                out.add(doc.copy("DoctorWorkNum", "DeptCode", "DoctorName", "Title", "DoctorLevel", "Profession", "Description")
                        .with("AppId", "").with("Id", st.doctors.indexOf(doc) + 1).with("ImageUrl", "").with("Sort", st.doctors.indexOf(doc) + 1)
                        .with("Status", 1).with("CreateTime", "").with("UpdateTime", ""));
            }
            return out;
        });

        // ---- schedules and slots ----------------------------------------------------------------------------
        s.on("GetHisDeptScheduling", c -> {
            Query q = Query.of(c, c.obj(0));
            Rec d = st.dept(q.dept);
            if (d == null) throw fail("科室不存在");
            Rec r = schedulings(st, q);
            r.put("Department", deptView(st, d, all(st.plans, p -> q.match(st, p))));
            return r;
        });
        s.on("GetScheduling", c -> {
            Query q = Query.of(c, c.obj(0));
            Rec doc = st.doctor(q.doctor);
            if (doc == null) throw fail("医生不存在");
            if (st.dept(q.dept) == null) q.dept = "";
            Rec r = schedulings(st, q);
            r.put("Doctor", doctorView(st, doc, all(st.plans, p -> q.match(st, p)), q));
            return r;
        });
        // [AppId, planId, hosCode] -> free slots
        s.on("GetPlanData", c -> {
            Rec plan = st.plan(c.s(1));
            if (plan == null) throw fail("排班不存在");
            List<Rec> out = new ArrayList<>();
            for (Rec slot : all(plan.list("Slots"), x -> x.get("TakenBy") == null)) out.add(slot.copy("PlanId", "DataId", "TimeFlag", "BeginTime", "EndTime", "OrderXh", "Statues"));
            return out;
        });

        // ---- configuration ----------------------------------------------------------------------------------
        HospitalServer.Rpc registerConfig = c -> st.config.copy("MorningOpenTime", "MorningCloseTime", "AfternoonOpenTime", "AfternoonCloseTime", "MyRegisterNotice",
                        "GoRegisterNotice", "GoRegisterPaymentNotice")
                .with("CanNotOnlineRegisterRefundment", "").with("IsOnlineRegisterRefundmentTime", "").with("IsRegister", true).with("SystemTime", State.now().substring(11, 16));
        s.on("GetRegisterConfigNew", registerConfig);
        s.on("GetRegisterConfig", registerConfig);
        s.on("GetCannelRegisterConfig", registerConfig);
        // [hospitalId] -> AppointmentAndRegisterNotice
        s.on("GetAppointmentAndRegisterNotice", c -> new Rec().with("AppointmentNotice", st.config.s("UndoAppointmentInformation"))
                .with("RegisterNotice", st.config.s("GoRegisterNotice")).with("Setting", "").with("RegisterAppointmentSetting", ""));
        s.on("GetAppointmentConfig", c -> st.config.copy("RegisterOpenTime", "CannotDoRegisterTypeCode", "UndoAppointmentInformation")
                .with("RegisterMorningCloseTime", st.config.s("MorningCloseTime")).with("SystemDate", st.day(0)));

        // ---- appointments -----------------------------------------------------------------------------------
        // [DtoAppointmentScheduling, "0", {AppId, RelatedId, PatientId, Gender} | ShouzhenUser, {AppId, AppointmentType, Date, DeptCode, DoctorWorkNum, EndDate, RegisterType}]
        // -> JSON text (as the app reads it): the booking, or {HisStatusMsg} of a refusal
        s.on("Appointment", c -> {
            Rec u = c.user();
            JsonObject sch = c.obj(0), who = c.obj(2);
            Rec plan = st.plan(c.f(sch, "PlanId"));
            if (plan == null) return HospitalServer.GSON.toJson(new Rec().with("HisStatusMsg", "该排班不存在"));
            if (plan.s("Date").compareTo(st.day(0)) <= 0) return HospitalServer.GSON.toJson(new Rec().with("HisStatusMsg", "只能预约明天及以后的号源"));
            Rec patient;
            String relatedId = c.f(who, "RelatedId"), cardNum = "", cardType = "";
            if (!relatedId.isEmpty()) {
                Rec b = card(c, relatedId);
                patient = st.his(b.s("PatientId"));
                cardNum = b.s("CardNum");
                cardType = b.s("CardType");
            } else {
                String id = c.f(who, "IDCard").toUpperCase();
                if (!AccountRpc.IdCards.valid(id)) return HospitalServer.GSON.toJson(new Rec().with("HisStatusMsg", "身份证号码有误"));
                // a first visit (ShouzhenUser): no card, so no patient id at the hospital yet; the booking holds the form's person as entered
                patient = new Rec().with("PatientId", "").with("PatientName", c.f(who, "PatientName")).with("IDCard", id)
                        .with("Gender", c.f(who, "Gender")).with("Mobile", c.f(who, "Mobile"));
            }
            Rec pt = patient;
            // a booking without a card keeps its own status codes: 1 booked, 0 cancelled (VoNoCardAppointment)
            int booked = relatedId.isEmpty() ? 1 : 0;
            if (first(st.appointments, a -> a.s("PatientId").equals(pt.s("PatientId")) && a.s("IDCard").equalsIgnoreCase(pt.s("IDCard"))
                    && a.s("SchedulingId").equals(plan.s("PlanId")) && a.i("Status") == booked) != null) {
                return HospitalServer.GSON.toJson(new Rec().with("HisStatusMsg", "您已预约该时段，请勿重复预约"));
            }
            String serial = st.id("YY");
            Rec slot = takeSlot(plan, c.f(sch, "DataId"), serial);
            if (slot == null) return HospitalServer.GSON.toJson(new Rec().with("HisStatusMsg", "该号源已约满，请选择其他时段"));
            Rec a = booking(st, u, plan, slot, pt, serial, booked, cardNum, cardType, relatedId, State.now());
            st.appointments.add(a);
            st.message(u.s("AppUId"), "预约挂号成功", "您已成功预约" + a.s("Date") + " " + a.s("StartTime") + " " + a.s("DeptName") + " " + a.s("RegTypeName") + "，序号" + a.s("QueueNum") + "。");
            return HospitalServer.GSON.toJson(a);
        });
        // [appointmentId, {PatientName, AppId, HosCode, RelatedId, PatientId, Origin, IsSMSVerify} | EntityAppUserInfo2] -> message
        s.on("CancelAppointment", c -> {
            Rec u = c.user();
            String id = c.s(0);
            Rec a = first(st.appointments, x -> (x.s("SerialNumber").equals(id) || x.s("RegisterId").equals(id)) && x.s("AppUId").equals(u.s("AppUId")));
            if (a == null) throw fail("预约记录不存在");
            boolean noCard = a.s("RelatedId").isEmpty();
            if (a.i("Status") != (noCard ? 1 : 0)) throw fail("该预约当前状态不能取消");
            if (a.s("Date").compareTo(st.day(0)) <= 0) throw fail("就诊当天不能取消预约");
            a.put("Status", noCard ? 0 : -1);
            a.put("HisStatusMsg", "已撤销");
            freeSlot(st, a.s("SchedulingId"), a.s("DataId"));
            st.message(u.s("AppUId"), "取消预约挂号成功", "您预约的" + a.s("Date") + " " + a.s("DeptName") + "已取消。");
            return "取消预约成功";
        });
        // [{AppId, RelatedId}, start, end]
        s.on("GetHisAppointmentRecordByIdCardOfSelectCardNum", c -> {
            String from = c.s(1), to = c.s(2);
            // RelatedId the account itself (AppUId): its bookings made without a card (first visits)
            if (c.f(0, "RelatedId").equals(c.user().s("AppUId"))) {
                return all(st.appointments, a -> a.s("AppUId").equals(c.f(0, "RelatedId")) && a.s("RelatedId").isEmpty() && within(a.s("Date"), from, to));
            }
            Rec b = card(c, c.f(0, "RelatedId"));
            return all(st.appointments, a -> a.s("PatientId").equals(b.s("PatientId")) && a.s("AppUId").equals(b.s("AppUId")) && within(a.s("Date"), from, to));
        });
        // [AppId, cardNo, begin, end]
        s.on("GetLocalAppointmentRecordByAppUId", c -> {
            Rec u = c.user();
            String card = c.s(1), from = c.s(2), to = c.s(3);
            return all(st.appointments, a -> a.s("AppUId").equals(u.s("AppUId")) && (card.isEmpty() || a.s("CardNum").equals(card)) && within(a.s("Date"), from, to));
        });

        // ---- same-day registration (pay before it counts) ---------------------------------------------------
        // [EntityHisRegisterRecord, {AppId, RelatedId, Origin}, "", extra] -> CreateRegisterResult (JSON text)
        s.on("CreateRegister", c -> {
            Rec u = c.user();
            JsonObject rec = c.obj(0);
            Rec b = card(c, c.f(1, "RelatedId"));
            // PlanId names the day's row (DtoOutScheduling); TimeFlag (0 morning, 1 afternoon, 2 evening) picks the half-day.
            String planId = c.f(rec, "PlanId").isEmpty() ? c.f(rec, "SchedulingId") : c.f(rec, "PlanId");
            Rec row = st.plan(planId);
            String date = row == null ? st.day(0) : row.s("Date"), flag = c.f(rec, "TimeFlag").isEmpty() ? "0" : c.f(rec, "TimeFlag");
            String dept = row == null ? c.f(rec, "DeptCode") : row.s("DeptCode"), doc = row == null ? c.f(rec, "DoctorWorkNum") : row.s("DoctorWorkNum");
            String type = row == null ? c.f(rec, "RegTypeCode") : row.s("RegTypeCode");
            Rec plan = first(st.plans, p -> p.s("Date").equals(date) && p.s("DeptCode").equals(dept) && p.s("DoctorWorkNum").equals(doc)
                    && (type.isEmpty() || p.s("RegTypeCode").equals(type)) && p.s("TimeFlag").equals(flag));
            if (plan == null) throw fail("该号源不存在");
            if (!plan.s("Date").equals(st.day(0))) throw fail("只能挂当天的号");
            Rec his = st.his(b.s("PatientId"));
            Rec pl = plan;
            if (first(st.registrations, r -> r.s("PatientId").equals(his.s("PatientId")) && r.s("PlanId").equals(pl.s("PlanId")) && (r.s("AttendStatus").equals("0") || r.s("AttendStatus").equals("2"))) != null) {
                throw fail("您已挂该号，请勿重复挂号");
            }
            String attendId = st.id("GH");
            Rec slot = takeSlot(plan, "", attendId);
            if (slot == null) throw fail("该号源已挂满");
            String order = st.id("OT");
            Rec r = new Rec().with("AttendId", attendId).with("RegDate", plan.s("Date").replace("-", "")).with("RegTypeCode", plan.s("RegTypeCode"))
                    .with("RegType", plan.s("RegTypeName")).with("RegTypeName", plan.s("RegTypeName")).with("DeptCode", plan.s("DeptCode"))
                    .with("DeptName", plan.s("DeptName")).with("HisDeptName", plan.s("DeptName")).with("DoctorWorkNum", plan.s("DoctorWorkNum"))
                    .with("DoctorName", plan.s("DoctorName")).with("SerialNumber", slot.s("OrderXh")).with("IsPreAuth", "0")
                    .with("AttendDoctorWorkNum", plan.s("DoctorWorkNum")).with("AttendDoctorName", plan.s("DoctorName"))
                    .with("AttendStatus", "0").with("AttendStatusStr", "待支付").with("Diagnosis", "").with("OrderNum", slot.s("OrderXh"))
                    .with("Price", State.money(plan.d("Price"))).with("out_trade_no", order).with("TimeFlag", plan.s("TimeFlag")).with("NowOrderNum", "0")
                    .with("VisitPosition", plan.s("VisitPosition")).with("Origin", "0").with("PatientId", his.s("PatientId")).with("PatientName", his.s("PatientName"))
                    .with("CardType", b.s("CardType")).with("CardNum", b.s("CardNum")).with("Gender", his.s("Gender")).with("IsFGCMS", "0")
                    .with("PlanId", plan.s("PlanId")).with("DataId", slot.s("DataId")).with("RelatedId", b.s("RelatedId")).with("AppUId", u.s("AppUId"));
            st.registrations.add(r);
            Rec o = BillingRpc.newOrder(st, order, "register", attendId, plan.d("Price"), u.s("AppUId"), plan.s("DeptName") + "挂号费", b.s("PatientId"));
            return HospitalServer.GSON.toJson(new Rec().with("Origin", "0").with("AppId", st.hospital.s("HosCode")).with("call_back_url", "")
                    .with("Sign", "").with("CardType", b.s("CardType")).with("out_trade_no", order).with("Remark", attendId)
                    .with("total_fee", o.get("total_fee")).with("OpenId", "").with("Subject", o.s("Subject")).with("Body", o.s("Body"))
                    .with("Description", o.s("Description")));
        });
        // [{AppId, RelatedId, Origin}, attendId, regDate] -> Boolean (a paid registration is refunded)
        s.on("CannelRegister", c -> {
            Rec b = card(c, c.f(0, "RelatedId"));
            String attendId = c.s(1);
            Rec r = first(st.registrations, x -> x.s("AttendId").equals(attendId) && x.s("PatientId").equals(b.s("PatientId")));
            if (r == null) throw fail("挂号记录不存在");
            if (r.s("AttendStatus").equals("2")) {
                BillingRpc.refund(st, r.s("out_trade_no"));
                r.with("AttendStatus", "3").with("AttendStatusStr", "已退号");
            } else if (r.s("AttendStatus").equals("0")) {
                Rec o = st.order(r.s("out_trade_no"));
                if (o != null) o.with("Status", "3").with("StatusMsg", "已关闭");
                r.with("AttendStatus", "4").with("AttendStatusStr", "已取消");
            } else {
                throw fail("该挂号当前状态不能退号");
            }
            freeSlot(st, r.s("PlanId"), r.s("DataId"));
            st.queues.removeIf(q -> q.s("Extras").equals(attendId));
            st.message(b.s("AppUId"), "取消挂号成功", "您" + r.s("RegDate") + " " + r.s("DeptName") + "的挂号已" + r.s("AttendStatusStr") + "。");
            return true;
        });
        // [userId, hospitalId, regId] -> RegisterResultInfo of one of the caller's registrations
        s.on("GetRegisterResult", c -> {
            Rec u = c.user();
            String id = c.s(2);
            // the caller's: made by the account, or (made at the hospital) of a patient whose card the account holds
            Rec r = first(st.registrations, x -> (x.s("AttendId").equals(id) || x.s("out_trade_no").equals(id)) && (x.s("AppUId").equals(u.s("AppUId"))
                    || first(st.bindings, b -> b.s("AppUId").equals(u.s("AppUId")) && b.s("PatientId").equals(x.s("PatientId"))) != null));
            if (r == null) throw fail("挂号记录不存在");
            Rec his = st.his(r.s("PatientId"));
            Rec b = st.binding(r.s("RelatedId"));
            Rec o = st.order(r.s("out_trade_no"));
            Rec doc = st.doctor(r.s("DoctorWorkNum"));
            return new Rec().with("RegId", r.s("AttendId")).with("AttendId", r.s("AttendId")).with("TimeFlag", Integer.parseInt(r.s("TimeFlag")))
                    .with("AppId", st.hospital.s("HosCode")).with("AppUId", u.s("AppUId")).with("DoctorName", r.s("DoctorName")).with("DeptName", r.s("DeptName"))
                    .with("DeptCode", r.s("DeptCode")).with("RegTypeName", r.s("RegTypeName")).with("RegType", r.s("RegType")).with("RegTypeCode", r.s("RegTypeCode"))
                    .with("PatientId", his.s("PatientId")).with("IDCard", his.s("IDCard")).with("PatientName", his.s("PatientName")).with("Gender", his.i("Gender"))
                    .with("Birthday", his.s("Birthday")).with("SerialNumber", r.s("SerialNumber")).with("OrderNum", r.s("OrderNum"))
                    .with("Mobile", b == null ? "" : b.s("Mobile")).with("CardType", r.s("CardType")).with("CardNum", r.s("CardNum"))
                    .with("CardTypeName", b == null ? "" : b.s("CardTypeName")).with("RegDate", r.s("RegDate")).with("VisitPosition", r.s("VisitPosition"))
                    .with("HospitalAddress", r.s("VisitPosition")).with("DoctorWorkNum", r.s("DoctorWorkNum")).with("DoctorLevel", doc == null ? "" : doc.s("DoctorLevel"))
                    .with("DoctorLevelName", doc == null ? "" : doc.s("Title")).with("Price", (int) Math.round(Double.parseDouble(r.s("Price"))))
                    .with("PaymentMethod", 0).with("PayStatus", o != null && !o.s("Status").equals("0") ? 1 : 0)
                    .with("Status", Integer.parseInt(r.s("AttendStatus"))).with("RegisterStatus", Integer.parseInt(r.s("AttendStatus")))
                    .with("AttendStatusStr", r.s("AttendStatusStr")).with("CreateTime", o == null ? "" : o.s("CreateTime")).with("Origin", 0).with("IsValidity", "1")
                    .with("out_trade_no", r.s("out_trade_no")).with("PlanId", r.s("PlanId")).with("AttendDoctorWorkNum", r.s("DoctorWorkNum"))
                    .with("AttendDoctorName", r.s("DoctorName")).with("Related", 0).with("Email", "").with("Address", his.s("Address"))
                    .with("Guardian", "").with("GuardianIdCardNo", "").with("Description", "");
        });
        // [{AppId, RelatedId}, start, end]
        s.on("GetHisRegisterInfo", c -> {
            Rec b = card(c, c.f(0, "RelatedId"));
            String from = c.s(1), to = c.s(2);
            return all(st.registrations, r -> r.s("PatientId").equals(b.s("PatientId")) && within(r.s("RegDate"), from, to));
        });
    }

    /**
     * A booking the account made through the app on an earlier day (seeded): DaysAhead picks the day of the
     * department's schedule of that type and half-day, DaysAgo the day it was made; it takes a place like Appointment.
     */
    static void bookedEarlier(State st, Rec u, Rec card, Rec seed) {
        String date = st.day(seed.i("DaysAhead"));
        Rec plan = first(st.plans, p -> p.s("Date").equals(date) && p.s("DeptCode").equals(seed.s("DeptCode")) && p.s("DoctorWorkNum").isEmpty()
                && p.s("RegTypeCode").equals(seed.s("RegTypeCode")) && p.i("TimeFlag") == seed.i("TimeFlag"));
        Rec pt = st.his(card.s("PatientId"));
        String serial = st.id("YY");
        Rec slot = takeSlot(plan, "", serial);
        st.appointments.add(booking(st, u, plan, slot, pt, serial, 0, card.s("CardNum"), card.s("CardType"), card.s("RelatedId"),
                st.day(-seed.i("DaysAgo")) + " 10:00:00"));
    }

    /** A booking of slot in plan for patient pt, as Appointment records it (numSourceId: the channel it came through). */
    static Rec booking(State st, Rec u, Rec plan, Rec slot, Rec pt, String serial, int status, String cardNum, String cardType, String relatedId,
                       String createTime) {
        return new Rec().with("AppId", st.hospital.s("HosCode")).with("OriginAppId", st.hospital.s("HosCode")).with("SerialNumber", serial)
                .with("RegisterId", serial).with("Status", status).with("Date", plan.s("Date")).with("StartTime", slot.s("BeginTime")).with("EndTime", slot.s("EndTime"))
                .with("PayStatus", 0).with("out_trade_no", "").with("DeptCode", plan.s("DeptCode")).with("DoctorWorkNum", plan.s("DoctorWorkNum"))
                .with("RegTypeCode", plan.s("RegTypeCode")).with("TimeFlag", plan.i("TimeFlag")).with("Price", plan.d("Price")).with("NeedPay", 0)
                .with("QueueNum", slot.s("OrderXh")).with("PatientId", pt.s("PatientId")).with("PatientName", pt.s("PatientName"))
                .with("Gender", pt.i("Gender")).with("Mobile", pt.s("Mobile").isEmpty() ? u.s("Mobile") : pt.s("Mobile")).with("IDCard", pt.s("IDCard"))
                .with("HosName", plan.s("HosName")).with("HosCode", plan.s("HosCode")).with("DoctorName", plan.s("DoctorName"))
                .with("DeptName", plan.s("DeptName")).with("RegTypeName", plan.s("RegTypeName")).with("DataId", slot.s("DataId"))
                // the number source (channel) the booking came through: the app reads "84", "121" and "141" as its own, cancellable ones
                .with("numSourceId", "84")
                .with("SchedulingId", plan.s("PlanId")).with("CardNum", cardNum).with("CardType", cardType).with("HisStatusMsg", "预约成功")
                .with("AppointmentType", relatedId.isEmpty() ? 2 : 1).with("ReservationNumber", slot.s("OrderXh")).with("CreateTime", createTime)
                .with("MsgGuid", "").with("StartSendTime", "").with("RelatedId", relatedId).with("AppUId", u.s("AppUId"));
    }

    /**
     * The whole hospital's list as the older department screen asks for it (no parent named): each campus's groups
     * come before their departments, a group coded by the campus letter and its own code (X1000), its departments under it.
     */
    static List<Rec> withCampusGroups(State st, List<Rec> depts) {
        List<Rec> out = new ArrayList<>();
        Set<String> groups = new HashSet<>();
        for (Rec d : depts) {
            Rec dept = st.dept(d.s("HisDeptCode")), group = st.dept(dept.s("ParentCode"));
            Rec campus = first(st.campuses, x -> x.s("HosCode").equals(dept.s("HosCode")));
            String code = campus.s("Letter") + group.s("HisDeptCode");
            if (groups.add(code)) {
                out.add(group.copy("AppId", "HisDeptName", "DisplayName", "Description", "Status").with("ParentCode", "0").with("HisDeptCode", code)
                        .with("ParentName", "").with("HisDeptGroupType", "1").with("RegisterType", "").with("AppointmentType", "").with("ImageUrl", "")
                        .with("HasSchedule", true).with("typeIds", ""));
            }
            out.add(d.with("ParentCode", code).with("ParentName", group.s("HisDeptName")));
        }
        return out;
    }

    static List<Rec> typeList(State st, List<Rec> plans) {
        Map<String, Rec> types = new LinkedHashMap<>();
        for (Rec t : st.regTypes) {
            for (Rec p : plans) {
                if (p.s("RegTypeCode").equals(t.s("Code"))) {
                    types.put(t.s("Code"), new Rec().with("TypeName", t.s("Name")).with("TypeIds", t.s("Code")));
                    break;
                }
            }
        }
        return new ArrayList<>(types.values());
    }
}
