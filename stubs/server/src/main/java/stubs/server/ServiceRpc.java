// Stand-in for the hospital API server's queue, report, portal, message and clinical-nutrition calls (not to be had): dockquery/queue, dockquery/patient, dockquery/report, dockquery/basedata, portal/*, message/messagestatistics, NutritionOrder/*.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.State.Rec;

import static stubs.server.BillingRpc.inpatient;
import static stubs.server.BillingRpc.patient;
import static stubs.server.Call.fail;
import static stubs.server.State.all;
import static stubs.server.State.first;

final class ServiceRpc {

    private ServiceRpc() {
    }

    /** "patientId|hospitalId" or a bare id. */
    static String head(String v) { int i = v.indexOf('|'); return i < 0 ? v : v.substring(0, i); }

    static String kindOf(String label) { return label.startsWith("出院") ? "出院" : "入院"; }

    static Rec number(State st, String patientId, String kind) {
        return first(st.takenNumbers, t -> t.s("PatientId").equals(patientId) && t.s("Kind").equals(kind) && t.s("Date").equals(st.day(0)));
    }

    static Rec takeNumber(State st, Rec in, String kind) {
        Rec t = number(st, in.s("PatientId"), kind);
        if (t != null) return t;
        int n = all(st.takenNumbers, x -> x.s("Kind").equals(kind) && x.s("Date").equals(st.day(0))).size() + 1;
        t = new Rec().with("PatientId", in.s("PatientId")).with("HospitalId", in.s("InPatientNum")).with("Kind", kind).with("Date", st.day(0))
                .with("Number", String.format("%s%03d", kind.equals("出院") ? "C" : "R", n)).with("Seq", n).with("Time", State.now());
        st.takenNumbers.add(t);
        return t;
    }

    /** Food-ordering patient: PatientId carries the HIS id or the ID card (FoodMainFragment passes the card). */
    static Rec foodPatient(Call c, String key) {
        Rec his = first(c.st.hisPatients, h -> h.s("PatientId").equals(key) || h.s("IDCard").equalsIgnoreCase(key));
        Rec in = his == null ? null : first(c.st.inpatients, i -> i.s("PatientId").equals(his.s("PatientId")));
        if (in == null) throw fail("未查询到住院信息，不能订餐");
        return in;
    }

    static double ordered(State st, String patientId, String date, String mealNo) {
        double q = 0;
        for (Rec o : st.mealOrders) if (o.s("PatientId").equals(patientId) && o.s("MealDate").equals(date) && o.s("MealNo").equals(mealNo)) q += o.d("MealOrderQty");
        return q;
    }

    static List<Rec> mealGroups(State st, String patientId, String date, boolean other) {
        Map<String, Rec> groups = new LinkedHashMap<>();
        for (Rec m : st.mealMenu) {
            if ((m.get("Other") != null) != other) continue;
            Rec g = groups.computeIfAbsent(m.s("MealTypeNo"), k -> new Rec().with("GroupInfo", m.s("GroupInfo")));
            g.list("MealInfos").add(new Rec().with("MealTypeNo", m.s("MealTypeNo")).with("MealNo", m.s("MealNo")).with("MealName", m.s("MealName"))
                    .with("MealPrice", m.d("MealPrice")).with("MealOrderQty", (int) ordered(st, patientId, date, m.s("MealNo"))).with("MealImageUrl", "")
                    .with("MealMaxQty", m.i("MealMaxQty")).with("MealDesc", m.s("MealDesc")));
        }
        return new ArrayList<>(groups.values());
    }

    static void register(HospitalServer s) {
        State st = s.state;

        // ---- queues and numbers -----------------------------------------------------------------------------
        // [AppId, patientId|card|RelatedId, dept|start, doctor|end] -> the patient's places in today's queues
        s.on("GetCallInfo", c -> {
            // [AppId, "", deptCode, doctorCode]: everyone waiting in that department's or doctor's queue
            if (c.s(1).isEmpty()) return all(st.queues, q -> q.s("DeptCode").equals(c.s(2)) || q.s("WorkNum").equals(c.s(3)));
            Rec p = patient(c, c.s(1), c.s(2), c.s(3));
            return all(st.queues, q -> q.s("PatientId").equals(p.s("PatientId")));
        });
        s.on("GetQueueDeptList", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec d : all(st.depts, d -> !d.s("ParentCode").equals("0"))) {
                Rec parent = st.dept(d.s("ParentCode"));
                out.add(AppointmentRpc.deptView(st, d, new ArrayList<>()).with("ParentName", parent.s("HisDeptName")).with("Prompt", d.s("Position"))
                        .with("IsClinical", "1").with("IsVisit", "1").with("IsCharacteristic", "0").with("IsRegister", "1").with("IsMedical", "0")
                        .with("IsWard", "0").with("IsSurgery", "0").with("IsTreatMent", "1").with("IsExecutive", "0").with("Sort", d.i("Id"))
                        .with("HisDeptNamePinyin", "").with("HisDeptNamePinyinAbb", ""));
            }
            return out;
        });
        s.on("GetQueueDoctorList", c -> {
            List<Rec> out = new ArrayList<>();
            for (Rec d : st.doctors) {
                out.add(d.copy("DoctorWorkNum", "DeptCode", "DoctorName", "Title", "DoctorLevel", "Profession", "Description").with("AppId", "")
                        .with("DeptName", st.dept(d.s("DeptCode")).s("HisDeptName")).with("ImageUrl", "").with("Sort", st.doctors.indexOf(d) + 1).with("Status", 1)
                        .with("DoctorNamePinyin", "").with("DoctorNamePinyinAbb", "").with("DeptNamePinyin", "").with("DeptNamePinyinAbb", ""));
            }
            return out;
        });
        // dockquery/patient [AppId, patientId|inpatientNo]
        s.on("GetInPatientInfo", c -> {
            Rec in = inpatient(c, head(c.s(1)));
            return in.copy("PatientId", "Ward", "BedNum", "Status", "InHospitalDate", "DeptName", "AttendingDoctor", "AttendingDoctorNum", "ResidentDoctor",
                    "ResidentDoctorNum", "InPatientNum", "PatientName", "Age", "Gender", "CardNum", "InHospitalDiagnosis", "HospitalID", "OutPatientDiagnosis")
                    .with("CardType", "0").with("OutHospitalDate", "");
        });
        // [AppId, "patientId|hospitalId", "入院-查询"|"出院-查询"] -> the admission/discharge queue place
        s.on("GetOutQueuingInfo", c -> {
            Rec in = inpatient(c, head(c.s(1)));
            String kind = kindOf(c.s(2));
            Rec t = number(st, in.s("PatientId"), kind);
            if (t == null) throw fail("今日尚未取号");
            int called = Math.max(0, all(st.takenNumbers, x -> x.s("Kind").equals(kind) && x.s("Date").equals(st.day(0))).size() / 3);
            return new Rec().with("PatientId", in.s("PatientId")).with("IDCard", st.his(in.s("PatientId")).s("IDCard")).with("AppId", "")
                    .with("DeptName", kind + "处").with("DeptCode", kind).with("PatientNum", t.s("Number")).with("QueueNum", t.i("Seq"))
                    .with("CurrentNum", String.valueOf(called)).with("WaitNum", String.valueOf(Math.max(0, t.i("Seq") - called - 1)))
                    .with("Position", "住院楼1楼" + kind + "服务中心").with("CustomQueueType", c.s(2)).with("Extras", in.s("InPatientNum"));
        });
        // [{AppId, CardNum, PatientId}] -> the stay a number can be taken for
        s.on("GetTakeNumberInfo", c -> {
            Rec in = inpatient(c, c.f(0, "PatientId"), c.f(0, "CardNum"));
            return new Rec().with("PatientId", in.s("PatientId")).with("HospitalId", in.s("InPatientNum"));
        });
        // [AppId, patientId] -> a JSON string {Reg, HospitalId, Address}: Reg "1" while no admission number was taken today
        s.on("GetInHosptitalNumCheck", c -> {
            Rec in = inpatient(c, head(c.s(1)));
            Rec t = number(st, in.s("PatientId"), "入院");
            Rec check = new Rec().with("Reg", t == null ? "1" : "0").with("HospitalId", in.s("InPatientNum"))
                    .with("Address", t == null ? "住院楼1楼入院服务中心" : "您今日已取号，号码" + t.s("Number"));
            return HospitalServer.GSON.toJson(check);
        });
        // [AppId, "patientId|hospitalId", "入院取号"|"出院取号"] -> a JSON string {code, result} whose result is JSON {ResultInfo: number}
        s.on("GetDischargeNumber", c -> {
            Rec t = takeNumber(st, inpatient(c, head(c.s(1))), kindOf(c.s(2)));
            return HospitalServer.GSON.toJson(new Rec().with("code", "0").with("result", HospitalServer.GSON.toJson(new Rec().with("ResultInfo", t.s("Number")))));
        });
        // [{AppId, CardNum, PatientId, Origin, HospitalId, Number}]
        s.on("SaveTakeNumberInfo", c -> {
            Rec in = inpatient(c, c.f(0, "PatientId"), c.f(0, "CardNum"));
            Rec t = first(st.takenNumbers, x -> x.s("PatientId").equals(in.s("PatientId")) && x.s("Number").equals(c.f(0, "Number")));
            if (t == null) return new Rec().with("Result", false).with("ResultMsg", "号码无效");
            t.put("Saved", true);
            return new Rec().with("Result", true).with("ResultMsg", "取号成功，您的号码是" + t.s("Number"));
        });

        // ---- reports (dockquery/report) ----------------------------------------------------------------------
        s.on("GetLisReportList", c -> {
            Rec p = patient(c, c.f(0, "RelatedId"));
            List<Rec> out = new ArrayList<>();
            for (Rec r : all(st.lisReports, x -> x.s("PatientId").equals(p.s("PatientId")) && AppointmentRpc.within(x.s("ReportDate"), c.f(0, "Date"), ""))) {
                Rec v = r.copy(r.keySet().toArray(new String[0]));
                v.remove("Items");
                v.remove("DaysAgo");
                out.add(v.with("Gender", p.i("Gender")).with("HospitalName", st.hospital.s("Name")).with("AuditedPersonName", "检验科").with("ReportPersonName", "检验科"));
            }
            return out;
        });
        s.on("GetLisReportDetail", c -> {
            String no = c.f(0, "LisReportNum");
            Rec r = first(st.lisReports, x -> x.s("LisReportNum").equals(no));
            if (r == null) throw fail("报告不存在");
            patient(c, c.f(0, "RelatedId"), r.s("PatientId"));
            return r.list("Items");
        });
        // the list entries' ImageShow: the address of the study's image page (HospitalServer serves it); the detail's: the findings
        s.on("GetRisReportList", c -> {
            Rec p = patient(c, c.f(0, "RelatedId"));
            List<Rec> out = new ArrayList<>();
            for (Rec r : all(st.risReports, x -> x.s("PatientId").equals(p.s("PatientId")) && AppointmentRpc.within(x.s("ReportDate"), c.f(0, "Date"), "")))
                out.add(risView(st, p, r).with("ImageShow", "http://" + c.header("Host") + "/api/risimage/" + r.s("RegisterId")));
            return out;
        });
        s.on("GetRisReportDetail", c -> {
            String no = c.f(0, "RisReportNum");
            Rec r = first(st.risReports, x -> x.s("RegisterId").equals(no));
            if (r == null) throw fail("报告不存在");
            return risView(st, patient(c, c.f(0, "RelatedId"), r.s("PatientId")), r);
        });
        // dockquery/basedata [clientId, patientId, index, ""] -> the patient's records of that category (MedicalRecordListFragment's
        // order less one: 0 visit record ... 5 operation record) as HTML; empty text when there are none
        s.on("GetMedicalRecordInfo", c -> {
            Rec p = patient(c, c.s(1));
            StringBuilder html = new StringBuilder();
            for (Rec m : all(p.list("MedicalRecords"), x -> x.s("Kind").equals(c.s(2)))) {
                html.append("<h3>").append(m.s("Title")).append("</h3><p>").append(st.day(-m.i("DaysAgo"))).append(" ").append(m.s("DeptName")).append(" ")
                        .append(m.s("DoctorName")).append("</p>");
                for (Rec i : m.list("Items")) html.append("<p><b>").append(i.s("Name")).append("：</b>").append(i.s("Text")).append("</p>");
            }
            return html.toString();
        });

        // ---- portal -----------------------------------------------------------------------------------------
        s.on("GetColumnArticleList", c -> {
            String column = c.f(0, "columnId");
            int page = Math.max(1, parse(c.f(0, "CurrentPage"), 1)), size = Math.max(1, parse(c.f(0, "PageSize"), 10));
            List<Rec> found = all(st.articles, a -> a.s("ColumnId").equals("*") || a.s("ColumnId").equals(column) || column.isEmpty());
            List<Rec> items = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                Rec a = found.get(i);
                items.add(new Rec().with("AppId", "").with("ArticleId", a.s("ArticleId")).with("ColumnId", column).with("Title", a.s("Title"))
                        .with("Author", a.s("Author")).with("TitleImage", "").with("ThumbnaiImage", "").with("SubTitle", a.s("Note")).with("Note", a.s("Note"))
                        .with("Content", a.s("Content")).with("CrawlUrl", "").with("PostTime", a.s("PostTime")).with("UpdateDate", a.s("PostTime"))
                        .with("Feed", "").with("HasImage", "0").with("Status", 1).with("Version", 1).with("Sort", i + 1).with("Likes", 0).with("Shareds", 0)
                        .with("Comments", 0).with("Reads", 0).with("Id", i + 1).with("CreateTime", a.s("PostTime")).with("UpdateTime", a.s("PostTime")));
            }
            return new Rec().with("CurrentPage", page).with("ItemsPerPage", size).with("TotalItems", found.size())
                    .with("TotalPages", (found.size() + size - 1) / size).with("Items", items);
        });
        // [{AppId, PatientCode, PatientCodeType}]
        s.on("GetPatientCurrentAddress", c -> {
            Rec p = patient(c, c.f(0, "PatientCode"));
            Rec a = st.addresses.get(p.s("PatientId"));
            if (a != null) return a;
            return new Rec().with("PatientId", p.s("PatientId")).with("PatientName", p.s("PatientName")).with("PatientPhone", p.s("Mobile"))
                    .with("IdType", "1").with("NativeplaceInfo", "").with("BirthplaceInfo", "").with("RegistedplaceInfo", "").with("AssressInfo", p.s("Address"));
        });
        s.on("SaveInpatientInfoAdress", c -> {
            JsonObject m = c.obj(0);
            Rec p = patient(c, c.f(m, "PatientId"));
            Rec a = new Rec();
            for (String k : new String[]{"PatientName", "PatientPhone", "IdType", "NativeplaceInfo", "BirthplaceInfo", "RegistedplaceInfo", "AssressInfo"}) a.put(k, c.f(m, k));
            a.put("PatientId", p.s("PatientId"));
            st.addresses.put(p.s("PatientId"), a);
            return true;
        });
        s.on("GetProvinces", c -> new Rec().with("ProvincesData", st.provinces));
        s.on("GetCities", c -> new Rec().with("CitiesData", grouped(st.provinces, st.cities, "Cities")));
        s.on("GetCounties", c -> new Rec().with("CountiesData", grouped(st.cities, st.counties, "Counties")));

        // ---- messages (message/messagestatistics) ------------------------------------------------------------
        s.on("GetMyTplMsgGroupBy", c -> {
            Rec u = c.user();
            Map<String, Rec> groups = new LinkedHashMap<>();
            for (Rec m : all(st.messages, x -> x.s("AppUId").equals(u.s("AppUId")))) {
                Rec g = groups.computeIfAbsent(m.s("BusinessType"), k -> new Rec().with("BusinessType", k).with("UnReadCount", 0));
                g.put("CreateTime", m.s("CreateTime"));
                g.put("Msg", m.s("Msg"));
                if (!(Boolean) m.get("Read")) g.put("UnReadCount", g.i("UnReadCount") + 1);
            }
            return new ArrayList<>(groups.values());
        });
        s.on("GetMyOneTypeTplMsgDetail", c -> {
            Rec u = c.user();
            String type = c.f(0, "BusinessType");
            int page = Math.max(1, parse(c.f(0, "CurrentPage"), 1)), size = Math.max(1, parse(c.f(0, "PageSize"), 10));
            // The hospital's notices (GetOperationMsgGroupBy) by their type, else the account's own messages, newest first.
            List<Rec> found = all(st.operationMessages, x -> x.s("BusinessType").equals(type));
            if (found.isEmpty()) found = all(st.messages, x -> x.s("AppUId").equals(u.s("AppUId")) && (type.isEmpty() || x.s("BusinessType").equals(type)));
            java.util.Collections.reverse(found);
            List<Rec> items = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                Rec m = found.get(i);
                m.put("Read", true);
                items.add(new Rec().with("CreateTime", m.s("CreateTime")).with("Msg", m.s("Msg")).with("MsgUrl", m.s("MsgUrl")));
            }
            return new Rec().with("CurrentPage", page).with("ItemsPerPage", size).with("TotalItems", found.size())
                    .with("TotalPages", (found.size() + size - 1) / size).with("Items", items);
        });
        s.on("GetOperationMsgGroupBy", c -> {
            Map<String, Rec> groups = new LinkedHashMap<>();
            for (Rec m : st.operationMessages) {
                Rec g = groups.computeIfAbsent(m.s("BusinessType"), k -> new Rec().with("BusinessType", k).with("UnReadCount", 0));
                g.put("CreateTime", m.s("CreateTime"));
                g.put("Msg", m.s("Msg"));
                if (m.get("Read") == null) g.put("UnReadCount", g.i("UnReadCount") + 1);
            }
            return new ArrayList<>(groups.values());
        });

        // ---- clinical nutrition (NutritionOrder/*) ------------------------------------------------------------
        // [DtoAddFoodUser{AppId, Name, IdentificationCard, PhoneNumber, SmsCode, Unionid, BusinessId, Type}]
        s.on("AddUserInfo", c -> {
            JsonObject m = c.obj(0);
            String union = c.f(m, "Unionid"), phone = c.f(m, "PhoneNumber"), id = c.f(m, "IdentificationCard").toUpperCase();
            if (union.isEmpty()) throw fail("缺少用户标识");
            // Type 1: bound from the patient's scanned wristband (no phone, no SMS code); otherwise the form with its SMS code
            if (!"1".equals(c.f(m, "Type")) && !st.useSms(phone, c.f(m, "SmsCode"))) throw fail("验证码错误");
            Rec his = first(st.hisPatients, h -> h.s("IDCard").equalsIgnoreCase(id));
            if (his == null || !his.s("PatientName").equals(c.f(m, "Name"))) throw fail("姓名与身份证号不匹配");
            st.foodUsers.put(union, new Rec().with("Name", c.f(m, "Name")).with("PhoneNumber", phone).with("IdentificationCard", id).with("Type", c.f(m, "Type")));
            return true;
        });
        // [{AppId, Unionid}] -> DtoFoodUser, phone and ID card RSA-encrypted for the app
        s.on("GetUserInfo", c -> {
            Rec f = st.foodUsers.get(c.f(0, "Unionid"));
            if (f == null) throw fail("尚未登记订餐信息");
            return new Rec().with("Name", f.s("Name")).with("PhoneNumber", s.crypto.forApp(f.s("PhoneNumber")))
                    .with("IdentificationCard", s.crypto.forApp(f.s("IdentificationCard")));
        });
        s.on("DeleteUserInfo", c -> st.foodUsers.remove(c.f(0, "Unionid")) != null);
        s.on("GetMisPatientOrders", c -> {
            Rec in = foodPatient(c, c.f(0, "PatientId"));
            // the nutrition system knows the patient by ID card number (the app shows it masked and binds with it)
            Rec his = first(st.hisPatients, h -> h.s("PatientId").equals(in.s("PatientId")));
            // the inpatient's diet order and its keywords
            return new Rec().with("PatientNo", in.s("InPatientNum")).with("PatientId", his.s("IDCard")).with("VisitNo", in.s("InPatientNum"))
                    .with("PatientName", in.s("PatientName")).with("WardName", in.s("Ward")).with("OrdersNo", "YZ" + in.s("InPatientNum"))
                    .with("OrdersName", in.s("DietOrder")).with("KeyWords", in.get("DietKeyWords"));
        });
        s.on("GetMisMealList", c -> mealGroups(st, foodPatient(c, c.f(0, "PatientId")).s("PatientId"), c.f(0, "MealDate"), false));
        s.on("GetMisMealOtherList", c -> mealGroups(st, foodPatient(c, c.f(0, "PatientId")).s("PatientId"), c.f(0, "MealDate"), true));
        s.on("GetMisMealOrder", c -> {
            Rec in = foodPatient(c, c.f(0, "PatientId"));
            List<Rec> out = new ArrayList<>();
            for (Rec o : all(st.mealOrders, x -> x.s("PatientId").equals(in.s("PatientId")) && AppointmentRpc.within(x.s("MealDate"), c.f(0, "BeginDate"), c.f(0, "EndDate"))))
                out.add(o.copy("MealDate", "CBName", "MealName", "MealPrice", "MealOrderQty", "MealPay"));
            return out;
        });
        s.on("GetMisMealFee", c -> {
            Rec in = foodPatient(c, c.f(0, "PatientId"));
            Map<String, Rec> fees = new LinkedHashMap<>();
            for (Rec o : all(st.mealOrders, x -> x.s("PatientId").equals(in.s("PatientId")) && AppointmentRpc.within(x.s("MealDate"), c.f(0, "BeginDate"), c.f(0, "EndDate")))) {
                Rec f = fees.computeIfAbsent(o.s("MealDate") + o.s("MealNo"), k -> new Rec().with("Date", o.s("MealDate")).with("ItemCode", o.s("MealNo"))
                        .with("ItemName", o.s("MealName")).with("Qty", "0").with("Amount", 0.0));
                f.put("Qty", String.valueOf(f.i("Qty") + o.i("MealOrderQty")));
                f.put("Amount", State.money(f.d("Amount") + o.d("MealPay")));
            }
            return new ArrayList<>(fees.values());
        });
        // [DtoSaveMealOrder{AppId, PatientId, MealDate, MealInfos:[{OrderType, MealItemInfos:[{MealNo, MealTypeNo, MealOrderQty}]}]}]
        s.on("SaveMisMealOrder", c -> {
            JsonObject m = c.obj(0);
            Rec in = foodPatient(c, c.f(m, "PatientId"));
            String date = c.f(m, "MealDate");
            if (date.compareTo(st.day(0)) < 0) throw fail("不能订今天以前的餐");
            int n = 0;
            if (m.has("MealInfos")) {
                for (JsonElement g : m.getAsJsonArray("MealInfos")) {
                    if (!g.getAsJsonObject().has("MealItemInfos")) continue;
                    for (JsonElement e : g.getAsJsonObject().getAsJsonArray("MealItemInfos")) {
                        JsonObject it = e.getAsJsonObject();
                        Rec meal = first(st.mealMenu, x -> x.s("MealNo").equals(c.f(it, "MealNo")));
                        int qty = parse(c.f(it, "MealOrderQty"), 0);
                        if (meal == null || qty <= 0) continue;
                        if (ordered(st, in.s("PatientId"), date, meal.s("MealNo")) + qty > meal.i("MealMaxQty")) throw fail(meal.s("MealName") + "超过可订份数");
                        st.mealOrders.add(new Rec().with("PatientId", in.s("PatientId")).with("MealDate", date).with("MealNo", meal.s("MealNo"))
                                .with("CBName", meal.s("GroupInfo")).with("MealName", meal.s("MealName")).with("MealPrice", State.money(meal.d("MealPrice")))
                                .with("MealOrderQty", String.valueOf(qty)).with("MealPay", Double.parseDouble(State.money(meal.d("MealPrice") * qty)))
                                .with("OrderType", c.f(g.getAsJsonObject(), "OrderType")).with("CreateTime", State.now()));
                        n++;
                    }
                }
            }
            if (n == 0) throw fail("请选择餐品");
            return true;
        });
    }

    static int parse(String v, int dflt) {
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static Rec risView(State st, Rec p, Rec r) {
        Rec v = r.copy(r.keySet().toArray(new String[0]));
        v.remove("DaysAgo");
        return v.with("Gender", p.i("Gender")).with("HospitalName", st.hospital.s("Name")).with("HasImage", false).with("ImageShow", r.s("DiagnosticTips"))
                .with("ClinicalDiagnosis", r.s("Suggestion")).with("AuditedPersonName", "放射科").with("ReportPersonName", "放射科").with("StudyUid", r.s("RegisterId"));
    }

    /** The image page of a study: plain HTML of its data, the picture a drawn placeholder. */
    static String imagePage(State st, String registerId) {
        Rec r = first(st.risReports, x -> x.s("RegisterId").equals(registerId));
        if (r == null) return "<html><body><p>影像不存在</p></body></html>";
        return "<html><head><meta charset=\"utf-8\"><title>" + r.s("ExamName") + "</title></head><body><h3>" + r.s("ExamName") + "</h3><p>检查日期："
                + r.s("ExaminationTime") + "</p><p>" + r.s("ExamType") + " " + r.s("ExamPart") + "</p><svg width=\"300\" height=\"300\">"
                + "<rect width=\"300\" height=\"300\" fill=\"#263238\"/><circle cx=\"150\" cy=\"150\" r=\"100\" fill=\"#607d8b\"/>"
                + "<text x=\"150\" y=\"157\" fill=\"#ffffff\" font-size=\"20\" text-anchor=\"middle\">" + r.s("ExamPart") + "</text></svg></body></html>";
    }

    static List<Rec> grouped(List<Rec> parents, List<Rec> children, String key) {
        List<Rec> out = new ArrayList<>();
        for (Rec p : parents) {
            Rec g = new Rec().with("Code", p.s("Code"));
            for (Rec ch : children) if (ch.s("ParentCode").equals(p.s("Code"))) g.list(key).add(ch.copy("Code", "Name"));
            out.add(g);
        }
        return out;
    }
}
