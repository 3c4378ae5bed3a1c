// Stand-in for the hospital's back-end records (HIS, app accounts, payments; not to be had): in-memory state seeded from hospital-data.json.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Everything the server knows. Records are maps whose keys are the field names the app's entities read, so a
 * record (or a copy of it) goes into an answer as it is. All access goes through the server's single lock.
 */
public final class State {

    /** One record: field name to value. */
    public static final class Rec extends LinkedHashMap<String, Object> {
        public Rec with(String k, Object v) { put(k, v); return this; }
        public String s(String k) { Object v = get(k); return v == null ? "" : v instanceof Double && ((Double) v) % 1 == 0 ? String.valueOf(((Double) v).longValue()) : String.valueOf(v); }
        public int i(String k) { Object v = get(k); return v instanceof Number ? ((Number) v).intValue() : v == null || s(k).isEmpty() ? 0 : (int) Double.parseDouble(s(k)); }
        public double d(String k) { Object v = get(k); return v instanceof Number ? ((Number) v).doubleValue() : v == null || s(k).isEmpty() ? 0 : Double.parseDouble(s(k)); }
        public Rec copy(String... keys) { Rec r = new Rec(); for (String k : keys) if (containsKey(k)) r.put(k, get(k)); return r; }
        @SuppressWarnings("unchecked") public List<Rec> list(String k) { Object v = get(k); if (v == null) { v = new ArrayList<Rec>(); put(k, v); } return (List<Rec>) v; }
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final Rec config;
    final Rec hospital;
    final List<Rec> campuses, regTypes, depts, doctors, drugs, items, mealMenu, provinces, cities, counties;
    final Map<String, List<String>> timeSlots = new LinkedHashMap<>();

    /** Schedules (one per dept/doctor, type, day and half-day) and their numbered slots ("Slots"). */
    final List<Rec> plans = new ArrayList<>();
    /** App accounts, access/refresh tokens, SMS codes issued (phone to code). */
    final List<Rec> users = new ArrayList<>();
    final Map<String, String> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    /** HIS patients (with cards, bills, reports, stays) and the account side: visit persons and card bindings. */
    final List<Rec> hisPatients = new ArrayList<>(), persons = new ArrayList<>(), bindings = new ArrayList<>();
    final List<Rec> appointments = new ArrayList<>(), registrations = new ArrayList<>();
    final List<Rec> bills = new ArrayList<>(), orders = new ArrayList<>();
    final List<Rec> lisReports = new ArrayList<>(), risReports = new ArrayList<>(), inpatients = new ArrayList<>();
    final List<Rec> queues = new ArrayList<>(), takenNumbers = new ArrayList<>();
    final List<Rec> articles = new ArrayList<>(), messages = new ArrayList<>(), operationMessages = new ArrayList<>();
    final Map<String, Rec> addresses = new HashMap<>(), foodUsers = new HashMap<>();
    final List<Rec> mealOrders = new ArrayList<>(), suggestions = new ArrayList<>();

    private final AtomicLong seq = new AtomicLong(1000);
    final Random random = new Random();
    final LocalDate today = LocalDate.now();

    State(JsonObject data) {
        config = rec(data.get("config"));
        hospital = rec(data.get("hospital"));
        campuses = recs(data.get("campuses"));
        regTypes = recs(data.get("regTypes"));
        depts = recs(data.get("departments"));
        doctors = recs(data.get("doctors"));
        drugs = recs(data.get("drugs"));
        items = recs(data.get("items"));
        mealMenu = recs(data.get("meals"));
        JsonObject d = data.getAsJsonObject("districts");
        provinces = recs(d.get("provinces"));
        cities = recs(d.get("cities"));
        counties = recs(d.get("counties"));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("timeSlots").entrySet()) {
            List<String> l = new ArrayList<>();
            for (JsonElement t : e.getValue().getAsJsonArray()) l.add(t.getAsString());
            timeSlots.put(e.getKey(), l);
        }
        int deptId = 0;
        for (Rec dep : depts) {
            dep.put("Id", ++deptId);
            dep.put("AppId", "");
            dep.put("DisplayName", dep.s("HisDeptName"));
            dep.put("Status", 1);
            if (!dep.containsKey("HosCode")) dep.put("HosCode", hospital.s("HosCode"));
        }
        makePlans(recs(data.get("weeklySchedule")), data.get("scheduleDays").getAsInt());
        for (Rec p : recs(data.get("hisPatients"))) addHisPatient(p);
        for (Rec a : recs(data.get("accounts"))) addAccount(a);
        for (Rec a : recs(data.get("articles"))) {
            a.put("ArticleId", id("ART"));
            a.put("PostTime", day(-a.i("DaysAgo")) + " 09:00:00");
            articles.add(a);
        }
        for (Rec m : recs(data.get("operationMessages"))) {
            m.put("CreateTime", day(-m.i("DaysAgo")) + " 08:00:00");
            operationMessages.add(m);
        }
    }

    static State load() {
        try {
            InputStream in = State.class.getResourceAsStream("/stubs/server/hospital-data.json");
            if (in == null) {
                Path p = Paths.get("stubs/server/src/main/resources/stubs/server/hospital-data.json");
                in = Files.newInputStream(p);
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new State(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("hospital-data.json not found", e);
        }
    }

    static final Gson GSON = new Gson();

    /** JSON to records all the way down: objects become Rec, arrays lists, numbers Double. */
    static Rec rec(JsonElement e) { return (Rec) value(e); }

    static Object value(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) r.put(x.getKey(), value(x.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(value(x));
            return l;
        }
        com.google.gson.JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber() && !p.getAsString().contains(".")) return p.getAsInt();
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.isNumber() ? (Object) p.getAsDouble() : p.getAsString();
    }

    static List<Rec> recs(JsonElement e) {
        List<Rec> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) l.add(rec(x));
        return l;
    }

    String id(String prefix) { return prefix + seq.incrementAndGet(); }

    String day(int offset) { return today.plusDays(offset).format(DAY); }

    static String now() { return LocalDateTime.now().format(TIME); }

    static <T> T first(List<T> l, Predicate<T> p) {
        for (T t : l) if (p.test(t)) return t;
        return null;
    }

    static <T> List<T> all(List<T> l, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : l) if (p.test(t)) out.add(t);
        return out;
    }

    // ---- seeding ---------------------------------------------------------------------------------------------

    private void makePlans(List<Rec> rules, int days) {
        for (int off = 0; off <= days; off++) {
            LocalDate date = today.plusDays(off);
            for (Rec rule : rules) {
                boolean on = false;
                for (Object w : (List<?>) rule.get("Weekdays")) on |= ((Number) w).intValue() == date.getDayOfWeek().getValue();
                if (!on) continue;
                for (Object f : (List<?>) rule.get("TimeFlags")) {
                    int flag = ((Number) f).intValue();
                    Rec dept = dept(rule.s("DeptCode"));
                    Rec type = regType(rule.s("RegTypeCode"));
                    Rec doc = rule.s("DoctorWorkNum").isEmpty() ? null : doctor(rule.s("DoctorWorkNum"));
                    Rec plan = new Rec().with("PlanId", id("PL")).with("Date", date.format(DAY)).with("Week", date.getDayOfWeek().getValue())
                            .with("TimeFlag", flag).with("DeptCode", dept.s("HisDeptCode")).with("DeptName", dept.s("HisDeptName"))
                            .with("DoctorWorkNum", doc == null ? "" : doc.s("DoctorWorkNum")).with("DoctorName", doc == null ? "" : doc.s("DoctorName"))
                            .with("DoctorLevel", doc == null ? "" : doc.s("DoctorLevel"))
                            .with("RegTypeCode", type.s("Code")).with("RegTypeName", type.s("Name")).with("Price", type.d("Price"))
                            .with("HosCode", dept.s("HosCode")).with("HosName", campusName(dept.s("HosCode")))
                            .with("VisitPosition", dept.s("Position")).with("Count", rule.i("Count"));
                    List<String> times = timeSlots.get(String.valueOf(flag));
                    int n = rule.i("Count");
                    for (int k = 0; k < n; k++) {
                        String begin = times.get(k % times.size());
                        plan.list("Slots").add(new Rec().with("PlanId", plan.s("PlanId")).with("DataId", id("SL"))
                                .with("TimeFlag", String.valueOf(flag)).with("BeginTime", begin).with("EndTime", plusHalfHour(begin))
                                .with("OrderXh", String.valueOf(k + 1)).with("Statues", "0"));
                    }
                    plans.add(plan);
                }
            }
        }
    }

    static String plusHalfHour(String hhmm) {
        java.time.LocalTime t = java.time.LocalTime.parse(hhmm).plusMinutes(30);
        return t.toString();
    }

    private void addHisPatient(Rec p) {
        Rec patient = p.copy("PatientId", "PatientName", "IDCard", "Gender", "Birthday", "Mobile", "Address", "MedicalRecords");
        hisPatients.add(patient);
        for (Rec c : p.list("Cards")) patient.list("Cards").add(c.with("PatientId", p.s("PatientId")));
        String card = patient.list("Cards").isEmpty() ? "" : patient.list("Cards").get(0).s("CardNum");
        for (Rec b : p.list("Bills")) addBill(patient, card, b);
        for (Rec r : p.list("Registrations")) addPaidRegistration(patient, patient.list("Cards").get(0), r);
        for (Rec r : p.list("LisReports")) {
            r.put("PatientId", p.s("PatientId"));
            r.put("PatientName", p.s("PatientName"));
            r.put("CardNum", card);
            r.put("ReportDate", day(-r.i("DaysAgo")) + " 16:00:00");
            r.put("ApplyDate", day(-r.i("DaysAgo")) + " 08:30:00");
            r.put("CollectionDate", day(-r.i("DaysAgo")) + " 09:00:00");
            int sort = 0;
            for (Rec item : r.list("Items")) {
                item.put("LisReportNum", r.s("LisReportNum"));
                item.put("LisDetailId", id("LD"));
                item.put("ReportDate", r.s("ReportDate"));
                item.put("Sort", ++sort);
            }
            lisReports.add(r);
        }
        for (Rec r : p.list("RisReports")) {
            r.put("PatientId", p.s("PatientId"));
            r.put("PatientName", p.s("PatientName"));
            r.put("CardNum", card);
            r.put("ReportDate", day(-r.i("DaysAgo")));
            r.put("ReportTime", day(-r.i("DaysAgo")) + " 15:00:00");
            r.put("ExaminationTime", day(-r.i("DaysAgo")) + " 10:00:00");
            risReports.add(r);
        }
        if (p.get("Inpatient") != null) {
            Rec in = rec(GSON.toJsonTree(p.get("Inpatient")));
            in.put("PatientId", p.s("PatientId"));
            in.put("PatientName", p.s("PatientName"));
            in.put("Gender", p.i("Gender"));
            in.put("CardNum", card);
            in.put("Age", String.valueOf(today.getYear() - Integer.parseInt(p.s("Birthday").substring(0, 4))));
            in.put("InHospitalDate", day(-in.i("DaysAgo")));
            in.put("Status", "2");
            in.put("HospitalID", in.s("InPatientNum"));
            for (Rec dep : in.list("Deposits")) {
                dep.put("OperationDate", day(-dep.i("DaysAgo")));
                dep.put("OperationTime", day(-dep.i("DaysAgo")) + " 10:00:00");
                dep.put("ReceiptNumber", id("YJ"));
                dep.put("InHospitalId", in.s("InPatientNum"));
                dep.put("InHospitalDate", in.s("InHospitalDate"));
            }
            for (Rec c : in.list("Costs")) {
                c.put("InHospitalDate", day(-c.i("DaysAgo")));
                c.put("ItemId", id("IC"));
                c.put("ItemCode", c.s("ItemId"));
                c.put("Until", c.s("Unit"));
                c.put("PackNumber", c.s("Number"));
                c.put("Total", money(c.d("Price") * c.d("Number")));
            }
            inpatients.add(in);
        }
        if (p.get("Queue") != null) {
            Rec q = rec(GSON.toJsonTree(p.get("Queue")));
            q.put("PatientId", p.s("PatientId"));
            q.put("IDCard", p.s("IDCard"));
            q.put("PatientNum", card);
            q.put("WaitNum", String.valueOf(q.i("QueueNum") - q.i("CurrentNum") - 1));
            queues.add(q);
        }
    }

    static String money(double v) { return new java.math.BigDecimal(v).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(); }

    Rec addBill(Rec patient, String cardNum, Rec b) {
        Rec bill = b.copy("BillId", "DeptName", "DoctorWorkNum", "DoctorWorkName", "Diagnosis", "RegTypeName", "TreatPosition", "Special");
        if (!bill.containsKey("BillId")) bill.put("BillId", id("B"));
        String date = day(-b.i("DaysAgo"));
        bill.with("BillNumber", id("RC")).with("AttendId", b.containsKey("AttendId") ? b.s("AttendId") : id("AT"))
                .with("PatientId", patient.s("PatientId")).with("PatientName", patient.s("PatientName"))
                .with("CardNum", cardNum).with("CardType", "0").with("BillDate", date).with("BillTime", date + " 10:20:00")
                .with("CreateTime", date + " 10:20:00").with("UpdateTime", date + " 10:20:00")
                .with("BillType", "1").with("HospitalId", hospital.s("HosCode")).with("CFFlag", "0").with("RegCode", "")
                .with("Position", b.s("TreatPosition"))
                .with("BillStatus", b.get("Paid") != null && (Boolean) b.get("Paid") ? 1 : 0);
        double total = 0;
        for (Rec it : b.list("Items")) {
            double sum = it.d("Price") * it.d("Qty");
            total += sum;
            bill.list("Details").add(new Rec().with("BillId", bill.s("BillId")).with("DetailId", id("BD"))
                    .with("ProjectType", it.s("ProjectType")).with("ProjectId", id("PJ")).with("ProjectName", it.s("ProjectName"))
                    .with("Spec", it.s("Spec")).with("Unit", it.s("Unit")).with("Price", it.d("Price")).with("Total", Double.parseDouble(money(sum)))
                    .with("UsedDays", "").with("Consumption", it.s("Qty")).with("Channel", "").with("Frequency", "").with("Entrust", "")
                    .with("ExecuteDeptCode", "").with("ExecuteDeptName", bill.s("DeptName")).with("ExecuteDeptPosition", bill.s("TreatPosition")));
        }
        bill.put("Total", Double.parseDouble(money(total)));
        bills.add(bill);
        if (b.containsKey("Paymethod")) { // paid through the app: the order that settled it
            bill.with("out_trade_no", id("OT"));
            orders.add(new Rec().with("out_trade_no", bill.s("out_trade_no")).with("Kind", "treat").with("Ref", bill.s("BillId")).with("total_fee", bill.d("Total"))
                    .with("PatientId", patient.s("PatientId")).with("Subject", "门诊缴费").with("Status", "1").with("StatusMsg", "已支付").with("Paymethod", b.s("Paymethod"))
                    .with("CreateTime", date + " 10:30:00").with("TradingDate", date + " 10:30:30"));
        }
        return bill;
    }

    /** A registration paid on its day (what CreateRegister and a payment make), with its paid order. */
    private void addPaidRegistration(Rec patient, Rec card, Rec r) {
        String date = day(-r.i("DaysAgo")), attendId = id("GH"), order = id("OT");
        registrations.add(r.copy("DeptCode", "DeptName", "DoctorWorkNum", "DoctorName", "RegTypeCode", "RegTypeName", "TimeFlag", "OrderNum", "VisitPosition")
                .with("AttendId", attendId).with("RegDate", date.replace("-", "")).with("RegType", r.s("RegTypeName")).with("HisDeptName", r.s("DeptName"))
                .with("SerialNumber", r.s("OrderNum")).with("IsPreAuth", "0").with("AttendDoctorWorkNum", r.s("DoctorWorkNum")).with("AttendDoctorName", r.s("DoctorName"))
                .with("AttendStatus", "2").with("AttendStatusStr", "已挂号").with("Diagnosis", "").with("Price", money(r.d("Price"))).with("out_trade_no", order)
                .with("NowOrderNum", "0").with("Origin", "0").with("PatientId", patient.s("PatientId")).with("PatientName", patient.s("PatientName"))
                .with("CardType", card.s("CardType")).with("CardNum", card.s("CardNum")).with("Gender", patient.s("Gender")).with("IsFGCMS", "0").with("PlanId", "").with("DataId", ""));
        orders.add(new Rec().with("out_trade_no", order).with("Kind", "register").with("Ref", attendId).with("total_fee", Double.parseDouble(money(r.d("Price"))))
                .with("PatientId", patient.s("PatientId")).with("Subject", r.s("DeptName") + "挂号费").with("Body", r.s("DeptName") + "挂号费").with("Description", r.s("DeptName") + "挂号费")
                .with("Status", "1").with("StatusMsg", "已支付").with("Paymethod", r.s("Paymethod")).with("CreateTime", date + " 08:10:00").with("TradingDate", date + " 08:10:30"));
    }

    private void addAccount(Rec a) {
        Rec user = newUser(a.s("Mobile"), a.s("Password"), a.s("UserName"));
        user.put("IDCard", a.s("IDCard"));
        user.put("Name", a.s("UserName"));
        user.put("RealStatus", a.i("RealStatus"));
        for (Rec link : a.list("Patients")) {
            Rec his = first(hisPatients, h -> h.s("IDCard").equals(link.s("IDCard")));
            Rec person = addPerson(user, his.s("PatientName"), his.s("IDCard"), his.i("Gender"), his.s("Birthday"), link.i("Related"));
            person.put("RealStatus", 1);
            for (Rec card : his.list("Cards")) {
                Rec b = bind(user, person, card.s("CardNum"), card.s("CardType"), card.s("CardTypeName"), his.s("Mobile"));
                for (Rec booked : link.list("Appointments")) AppointmentRpc.bookedEarlier(this, user, b, booked);
            }
        }
        for (Rec m : a.list("Messages")) message(user.s("AppUId"), m.s("BusinessType"), m.s("Msg"));
    }

    // ---- accounts, persons, cards ----------------------------------------------------------------------------

    Rec newUser(String mobile, String password, String name) {
        Rec u = new Rec().with("Id", (int) seq.incrementAndGet()).with("AppUId", id("U")).with("AppId", hospital.s("HosCode"))
                .with("LoginName", mobile).with("UserName", name == null || name.isEmpty() ? mobile : name).with("Mobile", mobile)
                .with("Password", password).with("IsApp", 1).with("Origin", 0).with("Status", 1).with("Gender", 0)
                .with("IDCard", "").with("IDCardType", 1).with("Name", "").with("RealStatus", 0).with("LoginCount", 0)
                .with("PushToken", "").with("CreateTime", now()).with("UpdateTime", now());
        users.add(u);
        return u;
    }

    Rec user(String appUId) { return first(users, u -> u.s("AppUId").equals(appUId)); }

    Rec userByMobile(String mobile) { return first(users, u -> u.s("Mobile").equals(mobile)); }

    /** A new visit person of an account, joined to the HIS patient of the same ID card (or a new HIS patient). */
    Rec addPerson(Rec user, String name, String idCard, int gender, String birthday, int related) {
        Rec his = first(hisPatients, h -> h.s("IDCard").equalsIgnoreCase(idCard));
        if (his == null) {
            his = new Rec().with("PatientId", id("P")).with("PatientName", name).with("IDCard", idCard).with("Gender", gender)
                    .with("Birthday", birthday).with("Mobile", "").with("Address", "");
            his.list("Cards");
            hisPatients.add(his);
        }
        Rec p = new Rec().with("Id", (int) seq.incrementAndGet()).with("AppUId", user.s("AppUId")).with("Name", name).with("IDCard", idCard)
                .with("IDCardType", 1).with("Gender", gender).with("Birthday", birthday).with("RealStatus", 0).with("Mobile", "")
                .with("Related", related).with("Guardian", "").with("GuardianIdCardNo", "").with("GuardianRealStatus", 0)
                .with("Origin", 0).with("Email", "").with("Address", his.s("Address")).with("PatientId", his.s("PatientId"));
        persons.add(p);
        return p;
    }

    Rec his(String patientId) { return first(hisPatients, h -> h.s("PatientId").equals(patientId)); }

    /** Binds a card to a visit person; a card number the HIS doesn't know becomes a new card of that patient. */
    Rec bind(Rec user, Rec person, String cardNum, String cardType, String cardTypeName, String mobile) {
        Rec his = his(person.s("PatientId"));
        if (first(his.list("Cards"), c -> c.s("CardNum").equals(cardNum)) == null) {
            his.list("Cards").add(new Rec().with("CardNum", cardNum).with("CardType", cardType).with("CardTypeName", cardTypeName).with("PatientId", his.s("PatientId")));
        }
        Rec b = new Rec().with("RelatedId", id("R")).with("AppUId", user.s("AppUId")).with("PersonId", person.i("Id"))
                .with("PatientId", person.s("PatientId")).with("CardNum", cardNum).with("CardType", cardType).with("CardTypeName", cardTypeName)
                .with("Mobile", mobile == null ? "" : mobile).with("IsMain", person.i("Related") == 0 ? 1 : 0).with("IsApply", 0)
                .with("CreateTime", now());
        bindings.add(b);
        return b;
    }

    Rec person(int id) { return first(persons, p -> p.i("Id") == id); }

    Rec binding(String relatedId) { return first(bindings, b -> b.s("RelatedId").equals(relatedId)); }

    /** The card-holder view the app's pickers read (EntityAppUserInfo2 / UserDataBean / CardInfoBean fields). */
    Rec cardView(Rec b) {
        Rec p = person(b.i("PersonId"));
        Rec u = user(b.s("AppUId"));
        return new Rec().with("Id", b.i("PersonId")).with("RelatedId", b.s("RelatedId")).with("AppUId", b.s("AppUId")).with("AppId", hospital.s("HosCode"))
                .with("OriginAppId", hospital.s("HosCode")).with("PatientId", b.s("PatientId")).with("CardNum", b.s("CardNum"))
                .with("CardType", b.s("CardType")).with("CardTypeName", b.s("CardTypeName")).with("PatientName", p.s("Name"))
                .with("Gender", p.i("Gender")).with("Birthday", p.s("Birthday")).with("IDCard", p.s("IDCard")).with("IDCardType", p.i("IDCardType"))
                .with("IDCardTypeName", "身份证").with("Mobile", b.s("Mobile").isEmpty() && u != null ? u.s("Mobile") : b.s("Mobile"))
                .with("Email", p.s("Email")).with("Address", p.s("Address")).with("Related", p.i("Related")).with("RealStatus", p.i("RealStatus"))
                .with("Guardian", p.s("Guardian")).with("GuardianIdCardNo", p.s("GuardianIdCardNo")).with("GuardianRealStatus", p.i("GuardianRealStatus"))
                .with("IsMain", b.i("IsMain")).with("IsMainUser", b.i("IsMain")).with("IsApply", b.i("IsApply")).with("Origin", 0).with("HisStatus", 1)
                .with("CardId", b.s("CardNum")).with("PersonId", b.i("PersonId")).with("CardBindRecordId", b.s("RelatedId").hashCode() & 0xffff)
                .with("CardCount", all(bindings, x -> x.i("PersonId") == b.i("PersonId")).size())
                .with("HosCode", hospital.s("HosCode")).with("CreateTime", b.s("CreateTime")).with("UpdateTime", b.s("CreateTime"));
    }

    List<Rec> userCards(String appUId) {
        List<Rec> out = new ArrayList<>();
        for (Rec b : all(bindings, x -> x.s("AppUId").equals(appUId))) out.add(cardView(b));
        return out;
    }

    /** Deletes an account and everything hanging from it (tokens, persons, bindings). */
    void deleteUser(Rec u) {
        String id = u.s("AppUId");
        users.remove(u);
        accessTokens.values().removeIf(id::equals);
        refreshTokens.values().removeIf(id::equals);
        persons.removeIf(p -> p.s("AppUId").equals(id));
        bindings.removeIf(b -> b.s("AppUId").equals(id));
    }

    String issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** True once for the code last issued to the phone. */
    boolean useSms(String phone, String code) {
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) return false;
        smsCodes.remove(phone);
        return true;
    }

    // ---- departments, doctors, schedules ----------------------------------------------------------------------

    Rec dept(String code) { return first(depts, d -> d.s("HisDeptCode").equals(code)); }

    Rec doctor(String workNum) { return first(doctors, d -> d.s("DoctorWorkNum").equals(workNum)); }

    Rec regType(String code) { return first(regTypes, t -> t.s("Code").equals(code)); }

    String campusName(String hosCode) { Rec c = first(campuses, x -> x.s("HosCode").equals(hosCode)); return c == null ? "" : c.s("HosName"); }

    Rec plan(String planId) { return first(plans, p -> p.s("PlanId").equals(planId)); }

    static int free(Rec plan) { return all(plan.list("Slots"), s -> s.get("TakenBy") == null).size(); }

    void message(String appUId, String businessType, String text) {
        messages.add(new Rec().with("AppUId", appUId).with("BusinessType", businessType).with("Msg", text).with("CreateTime", now()).with("Read", false).with("MsgUrl", "msg/" + id("MSG")));
    }

    Rec order(String outTradeNo) { return first(orders, o -> o.s("out_trade_no").equals(outTradeNo)); }
}
