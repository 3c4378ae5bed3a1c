// Stand-in for the hospital API server's bill, payment-order, voucher, invoice and inpatient-cost calls (not to be had): treat/treat, order/unifiedpayment, dockquery/OutInvoice, dockquery/inbill, dockquery/MedicineQuery, portal/SaveLife.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.State.Rec;

import static stubs.server.Call.fail;
import static stubs.server.State.all;
import static stubs.server.State.first;

final class BillingRpc {

    private BillingRpc() {
    }

    /** A payment order; it stays unpaid ("0") until {@link HospitalServer#markPaid} settles it. */
    static Rec newOrder(State st, String outTradeNo, String kind, String ref, double total, String appUId, String subject, String patientId) {
        Rec o = new Rec().with("out_trade_no", outTradeNo).with("Kind", kind).with("Ref", ref).with("total_fee", Double.parseDouble(State.money(total)))
                .with("AppUId", appUId).with("PatientId", patientId).with("Subject", subject).with("Body", subject).with("Description", subject)
                .with("Status", "0").with("StatusMsg", "未支付").with("CreateTime", State.now()).with("TradingDate", "");
        st.orders.add(o);
        return o;
    }

    /** Payment arrived: the order is paid and what it pays for takes effect. */
    static boolean settle(State st, String outTradeNo) {
        Rec o = st.order(outTradeNo);
        if (o == null || !o.s("Status").equals("0")) return false;
        o.with("Status", "1").with("StatusMsg", "已支付").with("TradingDate", State.now());
        if (o.s("Kind").equals("register")) {
            Rec r = first(st.registrations, x -> x.s("AttendId").equals(o.s("Ref")));
            if (r != null) {
                r.with("AttendStatus", "2").with("AttendStatusStr", "已挂号");
                Rec ahead = first(st.queues, q -> q.s("DeptCode").equals(r.s("DeptCode")) && q.s("WorkNum").equals(r.s("DoctorWorkNum")));
                st.queues.add(new Rec().with("PatientId", r.s("PatientId")).with("IDCard", st.his(r.s("PatientId")).s("IDCard")).with("AppId", "")
                        .with("DeptCode", r.s("DeptCode")).with("DeptName", r.s("DeptName")).with("DoctorName", r.s("DoctorName")).with("WorkNum", r.s("DoctorWorkNum"))
                        .with("RegType", r.s("RegTypeName")).with("PatientNum", r.s("CardNum")).with("QueueNum", Integer.parseInt(r.s("OrderNum")))
                        .with("CurrentNum", ahead == null ? "0" : ahead.s("CurrentNum")).with("Position", r.s("VisitPosition"))
                        .with("WaitNum", String.valueOf(Math.max(0, Integer.parseInt(r.s("OrderNum")) - 1))).with("CustomQueueType", "门诊").with("Extras", r.s("AttendId")));
            }
        } else if (o.s("Kind").equals("treat")) {
            for (String id : o.s("Ref").split(",")) {
                Rec b = first(st.bills, x -> x.s("BillId").equals(id));
                if (b != null) b.with("BillStatus", 1).with("UpdateTime", State.now()).with("out_trade_no", o.s("out_trade_no"));
            }
        }
        st.message(o.s("AppUId"), "缴费成功通知", o.s("Subject") + "已支付，金额" + State.money(o.d("total_fee")) + "元。");
        return true;
    }

    static void refund(State st, String outTradeNo) {
        Rec o = st.order(outTradeNo);
        if (o != null && o.s("Status").equals("1")) {
            o.with("Status", "2").with("StatusMsg", "已退款").with("RefundTime", State.now());
            st.message(o.s("AppUId"), "Payment", o.s("Subject") + "已退款" + State.money(o.d("total_fee")) + "元。");
        }
    }

    /** The HIS patient a request names by PatientId, card number, RelatedId or inpatient number, checked against the caller's cards. */
    static Rec patient(Call c, String... keys) {
        Rec u = c.user();
        for (String k : keys) {
            if (k == null || k.isEmpty()) continue;
            for (Rec b : all(c.st.bindings, x -> x.s("AppUId").equals(u.s("AppUId")))) {
                if (k.equals(b.s("PatientId")) || k.equals(b.s("CardNum")) || k.equals(b.s("RelatedId"))) return c.st.his(b.s("PatientId"));
                Rec in = first(c.st.inpatients, i -> i.s("PatientId").equals(b.s("PatientId")));
                if (in != null && k.equals(in.s("InPatientNum"))) return c.st.his(b.s("PatientId"));
            }
        }
        throw fail("未找到就诊人信息");
    }

    static String[] args(Call c) {
        String[] a = new String[c.params.size()];
        for (int i = 0; i < a.length; i++) a[i] = c.s(i);
        return a;
    }

    static Rec inpatient(Call c, String... keys) {
        Rec p = patient(c, keys);
        Rec in = first(c.st.inpatients, i -> i.s("PatientId").equals(p.s("PatientId")));
        if (in == null) throw fail("暂无住院信息");
        return in;
    }

    static Rec billRow(Rec b) {
        return b.copy("BillId", "BillStatus", "BillType", "AttendId", "PatientId", "PatientName", "CardNum", "CardType", "BillTime", "Total", "Diagnosis",
                "RegTypeName", "Position", "RegCode", "CFFlag", "TreatPosition", "HospitalId");
    }

    /** [{HospitalId, Data1:[{BillDate yyyyMMdd, Status 未结算|已结算, Data2:[{dept, doctor, Data3:[{bill, Data4:[row]}]}]}]}] */
    static List<Rec> newBillList(List<Rec> bills) {
        Map<String, Rec> d0 = new LinkedHashMap<>();
        Map<String, Rec> d1 = new LinkedHashMap<>();
        for (Rec b : bills) {
            String status = b.i("BillStatus") == 1 ? "已结算" : "未结算";
            String k1 = b.s("HospitalId") + "|" + b.s("BillDate") + "|" + status;
            Rec g0 = d0.computeIfAbsent(b.s("HospitalId"), k -> new Rec().with("HospitalId", k));
            Rec g1 = d1.computeIfAbsent(k1, k -> {
                Rec g = new Rec().with("BillDate", b.s("BillDate").replace("-", "")).with("Status", status);
                g0.list("Data1").add(g);
                return g;
            });
            Rec g2 = first(g1.list("Data2"), g -> g.s("DoctorWorkNum").equals(b.s("DoctorWorkNum")) && g.s("DeptName").equals(b.s("DeptName")));
            if (g2 == null) g1.list("Data2").add(g2 = new Rec().with("DeptName", b.s("DeptName")).with("DoctorWorkNum", b.s("DoctorWorkNum")).with("DoctorWorkName", b.s("DoctorWorkName")));
            g2.list("Data3").add(new Rec().with("BillNumber", b.s("BillNumber")).with("TotalPrice", b.d("Total")).with("InvoiceStatus", b.i("BillStatus") == 1 ? "已结算" : "未结算")
                    .with("IfHasSpecialFlag", b.get("Special") != null).with("PrintedNumber", "0").with("Data4", new ArrayList<>(java.util.Collections.singletonList(billRow(b)))));
        }
        return new ArrayList<>(d0.values());
    }

    static List<Rec> selectBills(State st, String patientId, String billIds) {
        List<Rec> out = new ArrayList<>();
        for (String id : billIds.split(",")) {
            Rec b = first(st.bills, x -> x.s("BillId").equals(id.trim()) && x.s("PatientId").equals(patientId));
            if (b == null) throw fail("处方不存在: " + id);
            if (b.i("BillStatus") != 0) throw fail("处方已支付: " + id);
            out.add(b);
        }
        return out;
    }

    static double sum(List<Rec> bills) {
        double t = 0;
        for (Rec b : bills) t += b.d("Total");
        return Double.parseDouble(State.money(t));
    }

    static Rec invoice(State st, Rec o, String type) {
        Rec his = st.his(o.s("PatientId"));
        return new Rec().with("Account", 0).with("CardNo", "").with("CardType", "0").with("ChargeDate", o.s("TradingDate").substring(0, 10))
                .with("ChargeId", o.s("Ref")).with("ChargeTime", o.s("TradingDate")).with("ChargeType", o.s("Kind").equals("register") ? "挂号" : "门诊收费")
                .with("DocumentNo", "FP" + o.s("out_trade_no")).with("HosAreaName", st.hospital.s("HosName")).with("InvoiceNum", "FP" + o.s("out_trade_no"))
                .with("InvoiceStatus", o.s("Status").equals("2") ? "作废" : "正常").with("InvoiceType", o.get("Invoiced") != null ? "0" : "1").with("Paid", o.d("total_fee"))
                .with("PatientId", o.s("PatientId")).with("PatientName", his.s("PatientName")).with("PayMoney", State.money(o.d("total_fee")))
                .with("PayTime", o.s("TradingDate")).with("PrintedNumber", "0").with("Record", 0.0).with("Round", 0.0).with("Total", o.d("total_fee"))
                .with("WorkNum", "APP").with("SettleNo", o.s("out_trade_no")).with("AdmissionTime", "").with("InHospitalId", "").with("Status", o.s("Status"));
    }

    /** A page number (the price lists page by 20) gives that page; a keyword, every match. */
    static List<Rec> page(List<Rec> found, String k) {
        if (!k.matches("\\d+")) return found;
        int from = (Integer.parseInt(k) - 1) * 20;
        return from < 0 || from >= found.size() ? new ArrayList<>() : new ArrayList<>(found.subList(from, Math.min(found.size(), from + 20)));
    }

    static void register(HospitalServer s) {
        State st = s.state;

        // [AppId, RSA(patientId), 3, 0, RSA(appUId)] -> bills grouped by date, department and bill number
        s.on("GetBillListNew", c -> {
            Rec p = patient(c, c.s(1));
            return newBillList(all(st.bills, b -> b.s("PatientId").equals(p.s("PatientId"))));
        });
        // [AppId, patientId, 3] -> List<Bill>
        s.on("GetBillList", c -> {
            Rec p = patient(c, c.s(1));
            List<Rec> out = new ArrayList<>();
            for (Rec b : all(st.bills, x -> x.s("PatientId").equals(p.s("PatientId")))) {
                out.add(b.copy("AttendId", "BillDate", "BillId", "BillNumber", "BillStatus", "BillTime", "BillType", "CardNum", "CardType", "CreateTime",
                        "DeptName", "Diagnosis", "DoctorWorkName", "DoctorWorkNum", "PatientId", "PatientName", "Position", "RegTypeName", "Total", "UpdateTime")
                        .with("AppId", "").with("AppUId", c.user().s("AppUId")).with("ExecutionDate", b.s("BillDate")).with("Origin", 0).with("TreatId", b.s("AttendId")).with("YQID", ""));
            }
            return out;
        });
        // [AppId, billId] -> bill lines
        s.on("GetBillDetailNew", c -> {
            String id = c.s(1);
            Rec b = first(st.bills, x -> x.s("BillId").equals(id) || x.s("BillNumber").equals(id));
            if (b == null) throw fail("处方不存在");
            patient(c, b.s("PatientId"));
            List<Rec> out = new ArrayList<>();
            for (Rec d : b.list("Details")) out.add(d.copy("BillId", "DetailId", "ProjectType", "ProjectId", "ProjectName", "Spec", "Unit", "Price", "Total", "UsedDays", "Consumption", "Channel", "Frequency", "Entrust"));
            return out;
        });
        s.on("OnlineTreatInTime", c -> {
            String[] hours = st.config.s("OnlineTreatTime").split("-");
            String now = java.time.LocalTime.now().toString().substring(0, 5);
            boolean ok = now.compareTo(hours[0]) >= 0 && now.compareTo(hours[1]) <= 0;
            return new Rec().with("isOK", ok).with("code", ok ? "0" : "1").with("msg", ok ? "" : "当前时段不能在线缴费");
        });
        // [AppId, attendId, cost, billIds, {AppId, RelatedId} | card, userInfo] -> pre-settlement
        s.on("CheckBillPay", c -> {
            String attendId = c.s(1), billIds = c.s(3);
            JsonObject cardObj = c.obj(4);
            Rec p = patient(c, c.f(cardObj, "RelatedId"), c.f(cardObj, "PatientId"), c.f(cardObj, "CardNum"));
            List<Rec> bills = selectBills(st, p.s("PatientId"), billIds);
            double total = sum(bills);
            if (!c.s(2).isEmpty() && Math.abs(Double.parseDouble(c.s(2)) - total) > 0.005) throw fail("金额不符，请刷新后重试");
            Rec first = bills.get(0);
            return new Rec().with("SystemId", 1).with("AttendId", attendId).with("BillIdList", billIds).with("CardNum", first.s("CardNum"))
                    .with("CardType", first.s("CardType")).with("CreateTime", State.now()).with("HisStatus", 1).with("HisStatusMsg", "预结算成功")
                    .with("Origin", 0).with("out_trade_no", "").with("PatientId", p.s("PatientId")).with("PatientName", p.s("PatientName"))
                    .with("PaymentMethod", "").with("POSNum", "").with("RetAccountAmount", 0).with("RetBillNumber", first.s("BillNumber"))
                    .with("RetSelfExpense", (int) Math.round(total)).with("RetTotal", (int) Math.round(total)).with("RetWindow", first.s("TreatPosition"))
                    .with("Total", (int) Math.round(total)).with("YBTotal", 0);
        });
        // [EntityHisTreatRecord, ""] -> order (JSON text)
        s.on("Save", c -> {
            Rec u = c.user();
            JsonObject t = c.obj(0);
            Rec p = patient(c, c.f(t, "PatientId"), c.f(t, "CardNum"));
            List<Rec> bills = selectBills(st, p.s("PatientId"), c.f(t, "BillIdList"));
            Rec o = newOrder(st, st.id("OT"), "treat", c.f(t, "BillIdList"), sum(bills), u.s("AppUId"), "门诊缴费", p.s("PatientId"));
            return HospitalServer.GSON.toJson(new Rec().with("out_trade_no", o.s("out_trade_no")).with("Remark", c.f(t, "AttendId"))
                    .with("total_fee", o.get("total_fee")).with("OpenId", "").with("Subject", o.s("Subject")).with("Body", o.s("Body"))
                    .with("Description", o.s("Description")));
        });
        // [DtoUnifiedOrderRequest] -> channel parameters (JSON text); the order stays unpaid
        s.on("UnifiedOrderNative", c -> {
            JsonObject r = c.obj(0);
            Rec o = st.order(c.f(r, "out_trade_no"));
            if (o == null) throw fail("订单不存在");
            if (!o.s("Status").equals("0")) throw fail("订单状态不能支付");
            if (!c.f(r, "total_fee").isEmpty() && Math.abs(Double.parseDouble(c.f(r, "total_fee")) - o.d("total_fee")) > 0.005) throw fail("订单金额不符");
            o.put("Paymethod", c.f(r, "Paymethod"));
            return HospitalServer.GSON.toJson(new Rec().with("appId", st.hospital.s("HosCode")).with("channel", c.f(r, "Paymethod"))
                    .with("submerno", "SUB" + st.hospital.s("HosCode")).with("appKey", "stub-pay").with("orderNo", o.s("out_trade_no"))
                    .with("url", c.server.baseUrl() + "pay?order=" + o.s("out_trade_no")));
        });
        // [orderNo] -> order state
        s.on("UnfiedQuery", c -> {
            Rec o = st.order(c.s(0));
            if (o == null) throw fail("订单不存在");
            // The query answers in its own codes: "0" paid (the app's DtoUnifiedQueryResponse.isSuccess), "1" not paid yet; refunded and closed as kept.
            String status = o.s("Status").equals("1") ? "0" : o.s("Status").equals("0") ? "1" : o.s("Status");
            return new Rec().with("AppId", st.hospital.s("HosCode")).with("out_trade_no", o.s("out_trade_no")).with("Status", status)
                    .with("StatusMsg", o.s("StatusMsg")).with("TradingDate", o.s("TradingDate")).with("CreateTime", o.s("CreateTime"));
        });

        // ---- vouchers and invoices --------------------------------------------------------------------------
        // [AppId, patientId, cardNum, attendId, "", 1] -> paid registrations
        s.on("GetElectronicVouchersReg", c -> {
            String[] a = args(c);
            Rec p = patient(c, a);
            List<Rec> out = new ArrayList<>();
            for (Rec r : all(st.registrations, x -> x.s("PatientId").equals(p.s("PatientId")) && !x.s("AttendStatus").equals("0") && !x.s("AttendStatus").equals("4"))) {
                if (a.length > 3 && !a[3].isEmpty() && !a[3].equals(r.s("AttendId"))) continue;
                Rec o = st.order(r.s("out_trade_no"));
                out.add(new Rec().with("DocumentNo", "FP" + r.s("out_trade_no")).with("MedicalPrice", r.s("Price")).with("PayMoney", r.s("Price"))
                        .with("HosAreaName", st.hospital.s("HosName")).with("PatientName", r.s("PatientName")).with("CardNum", r.s("CardNum"))
                        .with("PatientId", r.s("PatientId")).with("PatientType", r.s("CardType").equals("1") ? "医保" : "自费").with("Total", r.s("Price"))
                        .with("PayPrice", r.s("Price")).with("AccountsPrice", "0.00").with("RoundingAmount", "0.00").with("PayMethod", o == null ? "" : o.s("Paymethod"))
                        .with("PayTime", o == null ? "" : o.s("TradingDate")).with("RegisterType", r.s("RegTypeName")).with("RegDeptName", r.s("DeptName"))
                        .with("RegDoctorName", r.s("DoctorName")).with("RegSerialNumber", r.s("SerialNumber")).with("Location", r.s("VisitPosition"))
                        .with("RegDate", r.s("RegDate")).with("TimeFlag", r.s("TimeFlag")).with("AppointmentIdentification", "0"));
            }
            return out;
        });
        // [AppId, patientId, cardNum, "", attendId (or bill number), 2] -> one paid treatment voucher with its lines
        s.on("GetElectronicVouchersTreat", c -> {
            String[] a = args(c);
            Rec p = patient(c, a);
            List<Rec> paid = all(st.bills, b -> b.s("PatientId").equals(p.s("PatientId")) && b.i("BillStatus") == 1);
            List<Rec> picked = new ArrayList<>();
            for (String k : a) picked.addAll(all(paid, b -> !k.isEmpty() && (k.equals(b.s("AttendId")) || k.equals(b.s("BillId")) || k.equals(b.s("BillNumber")))));
            if (picked.isEmpty()) throw fail("暂无缴费凭证");
            Rec b0 = picked.get(0), o = st.order(b0.s("out_trade_no"));
            Rec r = new Rec().with("DocumentNo", "FP" + b0.s("BillNumber")).with("MedicalPrice", State.money(sum(picked))).with("PayMoney", State.money(sum(picked)))
                    .with("BillNumber", b0.s("BillNumber")).with("HosAreaName", st.hospital.s("HosName")).with("PatientName", p.s("PatientName"))
                    .with("CardNum", b0.s("CardNum")).with("PatientId", p.s("PatientId")).with("PatientType", "自费").with("Total", State.money(sum(picked)))
                    .with("PayPrice", State.money(sum(picked))).with("AccountsPrice", "0.00").with("RoundingAmount", "0.00").with("PayMethod", o == null ? "" : o.s("Paymethod"))
                    .with("PayTime", b0.s("UpdateTime")).with("BillId", b0.s("BillId")).with("BillType", b0.s("BillType")).with("GuidancePosition", b0.s("TreatPosition"));
            for (Rec b : picked) for (Rec d : b.list("Details")) r.list("DetailData").add(new Rec().with("TypeName", d.s("ProjectType")).with("TypeMoney", State.money(d.d("Total"))));
            return r;
        });
        // [SaveLifeRequest{AppId, Type, TypeNo, RelatedId, DocumentNo, PayTime, IsFormal}] -> invoice address
        s.on("GetElectronicInvoiceInfo", c -> {
            String no = c.f(0, "DocumentNo");
            if (no.isEmpty()) throw fail("暂无电子发票");
            return c.server.baseUrl() + "invoice?no=" + no;
        });
        // [AppId, patientId, date] -> paid outpatient orders
        s.on("GetOutInvoiceList", c -> {
            Rec p = patient(c, c.s(1));
            String from = c.s(2);
            List<Rec> out = new ArrayList<>();
            for (Rec o : all(st.orders, x -> x.s("PatientId").equals(p.s("PatientId")) && !x.s("TradingDate").isEmpty() && AppointmentRpc.within(x.s("TradingDate"), from, "")))
                out.add(invoice(st, o, "门诊"));
            // bills paid at the hospital's counter (no app order): settled under their own bill id
            for (Rec b : all(st.bills, x -> x.s("PatientId").equals(p.s("PatientId")) && x.i("BillStatus") == 1 && AppointmentRpc.within(x.s("BillDate"), from, "")
                    && first(st.orders, o -> o.s("Ref").contains(x.s("BillId"))) == null))
                out.add(new Rec().with("Account", 0).with("CardNo", b.s("CardNum")).with("CardType", "0").with("ChargeDate", b.s("BillDate")).with("ChargeId", b.s("BillId"))
                        .with("ChargeTime", b.s("BillTime")).with("ChargeType", "收费").with("DocumentNo", "FP" + b.s("BillId")).with("HosAreaName", st.hospital.s("HosName"))
                        .with("InvoiceNum", "FP" + b.s("BillId")).with("InvoiceStatus", "正常").with("InvoiceType", b.get("Invoiced") != null ? "0" : "1")
                        .with("Paid", b.d("Total")).with("PatientId", b.s("PatientId")).with("PatientName", b.s("PatientName")).with("PayMoney", State.money(b.d("Total")))
                        .with("PayTime", b.s("BillTime")).with("PrintedNumber", "0").with("Record", 0.0).with("Round", 0.0).with("Total", b.d("Total"))
                        .with("WorkNum", "").with("SettleNo", b.s("BillId")).with("AdmissionTime", "").with("InHospitalId", "").with("Status", "1"));
            return out;
        });
        // [AppId, patientId, settleNo] -> the items of that settlement
        s.on("GetOutInvoiceDetail", c -> {
            Rec p = patient(c, c.s(1));
            Rec o = st.order(c.s(2));
            List<Rec> out = new ArrayList<>();
            for (Rec b : all(st.bills, x -> x.s("PatientId").equals(p.s("PatientId")) && (o == null ? x.s("BillId").equals(c.s(2)) : o.s("Ref").contains(x.s("BillId")))))
                for (Rec d : b.list("Details"))
                    out.add(new Rec().with("TypeName", d.s("ProjectType") + " " + d.s("ProjectName")).with("CostDate", b.s("BillDate"))
                            .with("Total", State.money(d.d("Total"))).with("PayMoney", State.money(d.d("Total"))).with("ChargeType", d.s("ProjectType")));
            if (out.isEmpty()) throw fail("未找到结算记录");
            return out;
        });
        // [{AppId, RelatedId, StartDate}, documentNo] -> the stay's cost items
        s.on("GetInHospitalInvoiceDetail", c -> {
            Rec in = inpatient(c, c.f(0, "RelatedId"));
            List<Rec> out = new ArrayList<>();
            for (Rec it : in.list("Costs"))
                out.add(new Rec().with("TypeName", it.s("ItemType") + " " + it.s("ItemName")).with("CostDate", it.s("InHospitalDate"))
                        .with("Total", it.s("Total")).with("PayMoney", it.s("Total")).with("ChargeType", it.s("ItemType")));
            return out;
        });
        // [{AppId, RelatedId, SettleNo, VisitId, Type}] -> InvoiceForBillResponse
        s.on("ChargeFPBilling", c -> {
            patient(c, c.f(0, "RelatedId"));
            Rec o = st.order(c.f(0, "SettleNo"));
            if (o == null) o = first(st.bills, b -> b.s("BillId").equals(c.f(0, "SettleNo")) && b.i("BillStatus") == 1);
            else if (o.s("TradingDate").isEmpty()) o = null;
            if (o == null) return new Rec().with("code", "1").with("msg", "未找到结算记录").with("message", "未找到结算记录");
            o.put("Invoiced", true);
            return new Rec().with("code", "0").with("msg", "").with("message", "").with("result", c.server.baseUrl() + "invoice?no=FP" + (o.containsKey("out_trade_no") ? o.s("out_trade_no") : o.s("BillId")));
        });
        // [{AppId, RelatedId, StartDate}] -> inpatient deposits as receipts
        s.on("GetInHospitalInvoiceList", c -> {
            Rec in = inpatient(c, c.f(0, "RelatedId"));
            List<Rec> out = new ArrayList<>();
            for (Rec d : in.list("Deposits")) {
                out.add(new Rec().with("Account", 0).with("CardNo", in.s("CardNum")).with("CardType", "0").with("ChargeDate", d.s("OperationDate"))
                        .with("ChargeId", d.s("ReceiptNumber")).with("ChargeTime", d.s("OperationTime")).with("ChargeType", "住院预交金")
                        .with("DocumentNo", d.s("ReceiptNumber")).with("HosAreaName", st.hospital.s("HosName")).with("InvoiceNum", d.s("ReceiptNumber"))
                        .with("InvoiceStatus", "正常").with("InvoiceType", "住院").with("Paid", d.d("Total")).with("PatientId", in.s("PatientId"))
                        .with("PatientName", in.s("PatientName")).with("PayMoney", d.s("Total")).with("PayTime", d.s("OperationTime")).with("PrintedNumber", "0")
                        .with("Record", 0.0).with("Round", 0.0).with("Total", d.d("Total")).with("WorkNum", "").with("SettleNo", d.s("ReceiptNumber"))
                        .with("AdmissionTime", in.s("InHospitalDate")).with("InHospitalId", in.s("InPatientNum")).with("Status", "1"));
            }
            return out;
        });

        // ---- price lists and inpatient costs (dockquery/MedicineQuery) ---------------------------------------
        s.on("GetMedicinalInfo", c -> {
            String k = c.s(1);
            List<Rec> out = new ArrayList<>();
            for (Rec d : st.drugs) if (k.isEmpty() || k.matches("\\d+") || d.s("MedicinalName").contains(k) || d.s("MedicinalGenericNamw").contains(k)) out.add(d.copy(d.keySet().toArray(new String[0])).with("Total", d.s("Price")));
            return page(out, k);
        });
        s.on("GetItemInfo", c -> {
            String k = c.s(1);
            List<Rec> out = new ArrayList<>();
            for (Rec d : st.items) if (k.isEmpty() || k.matches("\\d+") || d.s("ItemName").contains(k)) out.add(d.copy(d.keySet().toArray(new String[0])).with("Total", d.s("Price")));
            return page(out, k);
        });
        // [AppId, patientId|inpatientNo, startDate] -> settled (paid) bills
        s.on("GetSettlementOrderList", c -> {
            Rec p = patient(c, c.s(1));
            String from = c.s(2);
            List<Rec> out = new ArrayList<>();
            for (Rec b : all(st.bills, x -> x.s("PatientId").equals(p.s("PatientId")) && x.i("BillStatus") == 1 && AppointmentRpc.within(x.s("BillDate"), from, ""))) {
                out.add(b.copy("BillId", "BillNumber", "BillStatus", "BillType", "AttendId", "PatientId", "PatientName", "CardNum", "CardType", "BillDate", "BillTime",
                        "Total", "CreateTime", "UpdateTime", "Diagnosis", "DoctorWorkNum", "DoctorWorkName", "RegTypeName", "DeptName", "Position", "RegCode", "HospitalId", "CFFlag", "TreatPosition"));
            }
            return out;
        });
        s.on("GetSettlementOrderDetail", c -> {
            String id = c.s(1);
            Rec b = first(st.bills, x -> x.s("BillId").equals(id) || x.s("BillNumber").equals(id));
            if (b == null) throw fail("结算单不存在");
            patient(c, b.s("PatientId"));
            return b.list("Details");
        });
        // [AppId, inpatientNo, start, end]
        s.on("GetInHospitalPayment", c -> {
            Rec in = inpatient(c, c.s(1));
            List<Rec> out = new ArrayList<>();
            for (Rec d : all(in.list("Deposits"), d -> AppointmentRpc.within(d.s("OperationDate"), c.s(2), c.s(3))))
                out.add(d.copy("OperationDate", "InHospitalId", "ReceiptNumber", "PaymentMethod", "PaymentMethodName", "Total", "OperationTime", "InHospitalDate"));
            return out;
        });
        s.on("GetInHospitalBigItem", c -> {
            Rec in = inpatient(c, c.s(1));
            Map<String, Rec> groups = new LinkedHashMap<>();
            for (Rec it : all(in.list("Costs"), x -> AppointmentRpc.within(x.s("InHospitalDate"), c.s(2), c.s(3)))) {
                Rec g = groups.computeIfAbsent(it.s("ItemType"), k -> new Rec().with("InHospitalDate", in.s("InHospitalDate")).with("TypeName", k).with("Total", "0.00"));
                g.put("Total", State.money(g.d("Total") + it.d("Total")));
            }
            return new ArrayList<>(groups.values());
        });
        s.on("GetInHospitalPayDetail", c -> {
            Rec in = inpatient(c, c.s(1));
            List<Rec> out = new ArrayList<>();
            for (Rec it : all(in.list("Costs"), x -> AppointmentRpc.within(x.s("InHospitalDate"), c.s(2), c.s(3))))
                out.add(it.copy("InHospitalDate", "ItemId", "ItemCode", "ItemName", "Spec", "Until", "Price", "Number", "PackNumber", "Total", "ItemType"));
            return out;
        });
        // [AppId, patientId|inpatientNo] -> deposits less costs
        s.on("GetInpatientAdvanceBalance", c -> {
            Rec in = inpatient(c, c.s(1));
            double paid = 0, spent = 0;
            for (Rec d : in.list("Deposits")) paid += d.d("Total");
            for (Rec it : in.list("Costs")) spent += it.d("Total");
            return new Rec().with("HisStatus", "1").with("HisStatusMsg", "").with("Balance", State.money(paid - spent));
        });
    }
}
