package com.belvalin.android.mobilerenji.data.remote;

import com.belvalin.android.mobilerenji.data.entity.CheckReportBean;
import com.belvalin.android.mobilerenji.data.entity.CheckReportDetailBean;
import com.belvalin.android.mobilerenji.data.entity.DoctorWithScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoDeptScheduling;
import com.belvalin.android.mobilerenji.data.entity.DtoGroupedDepartment;
import com.belvalin.android.mobilerenji.data.entity.DtoHisDoctor;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;
import com.belvalin.android.mobilerenji.data.entity.DtoLisReport;
import com.belvalin.android.mobilerenji.data.entity.DtoPlanData;
import com.belvalin.android.mobilerenji.data.entity.DtoRisReport;
import com.belvalin.android.mobilerenji.data.entity.EntityAddCard;
import com.belvalin.android.mobilerenji.data.entity.EntityAppointmentConfig;
import com.belvalin.android.mobilerenji.data.entity.EntityDockHisdoctor;
import com.belvalin.android.mobilerenji.data.entity.EntityHealthCardDetailInfo;
import com.belvalin.android.mobilerenji.data.entity.EntityOperationMsg;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;
import com.belvalin.android.mobilerenji.data.entity.EntityRegisterConfig;
import com.belvalin.android.mobilerenji.data.entity.EntityUserData;
import com.belvalin.android.mobilerenji.data.entity.HttpRequest2;
import com.belvalin.android.mobilerenji.data.entity.HttpResponse;
import com.belvalin.android.mobilerenji.data.entity.HttpResquest;
import com.belvalin.android.mobilerenji.data.entity.InvoiceForBillResponse;
import com.belvalin.android.mobilerenji.data.entity.InvoiceListDetailEntity;
import com.belvalin.android.mobilerenji.data.entity.InvoiceListEntity;
import com.belvalin.android.mobilerenji.data.entity.Message;
import com.belvalin.android.mobilerenji.data.entity.MessageDetail;

import d.c.i;
import d.c.k;
import d.c.o;

import java.util.List;
import java.util.Map;

public interface ApiService {

  /**
   * This path and fetchDockHisDoctors' "appointment/hisdeptgroup" differ only in letter case. Each
   * is sent exactly as written.
   */
  @k(a = "content-type:application/json")
  @o(a = "appointment/HisDeptGroup")
  e.d_2<HttpResponse<List<DtoGroupedDepartment>>> fetchHisDeptGroups(
      @d.c.a_2 HttpResquest<String> httpResquest);

  /**
   * Shares its path and content type with fetchRegisterConfig. Only the body type and the declared
   * result differ.
   */
  @k(a = "content-type:application/x-www-form-urlencoded")
  @o(a = "appointment/config")
  e.d_2<HttpResponse<EntityAppointmentConfig>> fetchAppointmentConfig(
      @i(a = "Authorization") String authorization,
      @d.c.a_2 HttpRequest2 httpResquest);

  /**
   * This path has a capital S, while the other scheduling calls use lower case. The path is sent
   * exactly as written.
   */
  @o(a = "appointment/Scheduling")
  e.d_2<HttpResponse<List<DtoHisdept>>> fetchHisDepts(
      @i(a = "Authorization") String authorization,
      @d.c.a_2 HttpResquest<Map<String, String>> request);

  @k(a = "content-type:application/json")
  @o(a = "appointment/hisdeptgroup")
  e.d_2<HttpResponse<List<EntityDockHisdoctor>>> fetchDockHisDoctors(
      @d.c.a_2 HttpResquest<String> request);

  /**
   * Four methods post to this path and differ only in body and result type. Each declared result
   * type must fit what comes back for the body that is sent.
   */
  @o(a = "appointment/scheduling")
  e.d_2<HttpResponse<DtoDeptScheduling>> fetchDeptScheduling(
      @i(a = "Authorization") String authorization,
      @d.c.a_2 HttpResquest<Map<String, String>> httpResquest);

  @o(a = "portal/article")
  e.d_2<HttpResponse<EntityPortalArticle>> fetchPortalArticle(
      @d.c.a_2 HttpResquest<Map<String, String>> request);

  @o(a = "appointment/scheduling")
  e.d_2<HttpResponse<DoctorWithScheduling>> fetchDoctorScheduling(
      @i(a = "Authorization") String authorization,
      @d.c.a_2 HttpResquest<Map<String, String>> request);

  /**
   * HttpResquest is raw here, so any payload compiles and the body type goes unchecked.
   */
  @o(a = "appointment/scheduling")
  e.d_2<HttpResponse<List<DtoPlanData>>> fetchPlanData(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest request);

  @o(a = "appointment/scheduling") e.d_2<HttpResponse<List<DtoHisDoctor>>> fetchHisDoctors(
      @i(a = "Authorization") String authorization,
      @d.c.a_2 HttpResquest<Map<String, Object>> params);//医生列表

  @k(a = "content-type:application/x-www-form-urlencoded")
  @o(a = "appointment/config")
  e.d_2<HttpResponse<EntityRegisterConfig>> fetchRegisterConfig(
      @i(a = "Authorization") String authorization,
      @d.c.a_2 HttpResquest<String> request);

  /**
   * Six methods post to usermapping/userbind. The request body is the only thing that tells these
   * calls apart, and each declares its own result type.
   */
  @k(a = "content-type:application/json")
  @o(a = "usermapping/userbind")
  e.d_2<HttpResponse<EntityUserData>> bindUser(@i(a = "Authorization") String authorization,
      @d.c.a_2 HttpResquest<String> request);

  @k(a = "content-type:application/json")
  @o(a = "usermapping/userbind")
  e.d_2<HttpResponse<EntityHealthCardDetailInfo>> fetchHealthCardDetail(
      @i(a = "Authorization") String authorization,
      @d.c.a_2 HttpResquest<String> request);

  @k(a = "content-type:application/json")
  @o(a = "usermapping/userbind")
  e.d_2<HttpResponse<EntityAddCard>> addCard(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<Object> httpResquest);

  /**
   * Same path, body type and result type as addCard. The two differ only in name.
   */
  @k(a = "content-type:application/json")
  @o(a = "usermapping/userbind")
  e.d_2<HttpResponse<EntityAddCard>> addCardWithObject(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<Object> httpResquest);

  @k(a = "content-type:application/json")
  @o(a = "usermapping/userbind")
  e.d_2<HttpResponse<EntityAddCard>> bindCard(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<String> httpResquest);

  @k(a = "content-type:application/json")
  @o(a = "config/module") e.d_2<HttpResponse<String>> fetchModuleConfig(
      @i(a = "Authorization") String authorization,
      @d.c.a_2 HttpResquest<Map<String, String>> request);

  @k(a = "content-type:application/json")
  @o(a = "usermapping/userbind")
  e.d_2<HttpResponse<EntityAddCard>> updateUserBinding(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<Map<String, String>> request);

  /**
   * The three messagestatistics calls share path and content type. Their body and result type tell
   * them apart.
   */
  @k(a = "content-type:application/x-www-form-urlencoded") @o(a = "message/messagestatistics")
  e.d_2<HttpResponse<List<Message>>> fetchMessageStatistics(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<Map<String, String>> request);

  @k(a = "content-type:application/x-www-form-urlencoded") @o(a = "message/messagestatistics")
  e.d_2<HttpResponse<MessageDetail>> fetchMessageDetail(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<Map<String, String>> request);

  ////////////////
  // 运营推送消息
  ////////////////
  @k(a = "content-type:application/x-www-form-urlencoded")
  @o(a = "message/messagestatistics") e.d_2<HttpResponse<List<EntityOperationMsg>>> fetchOperationMessages(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<Map<String, String>> request);

  ////////////////
  // 检查报告
  ////////////////
  @k(a = "content-type:application/json")
  @o(a = "dockquery/report")
  e.d_2<HttpResponse<List<DtoLisReport>>> fetchLisReports(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<CheckReportBean> request);

  /**
   * Three methods post to dockquery/report. The body type and the declared result type set which
   * response shape is expected.
   */
  @k(a = "content-type:application/json")
  @o(a = "dockquery/report")
  e.d_2<HttpResponse<List<DtoRisReport>>> fetchRisReports(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<CheckReportBean> request);

  @k(a = "content-type:application/json")
  @o(a = "dockquery/report") e.d_2<HttpResponse<DtoRisReport>> fetchRisReportDetail(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<CheckReportDetailBean> request);

  @k(a = "content-type:application/json")
  @o(a = "dockquery/basedata") e.d_2<HttpResponse<String>> fetchBaseData(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<String> request);

  /**
   * fetchOutInvoices and fetchOutInvoiceDetails share the path and the String body type, so only
   * the body text distinguishes the two requests.
   */
  @k(a = "content-type:application/json")
  @o(a = "dockquery/OutInvoice")
  e.d_2<HttpResponse<List<InvoiceListEntity>>> fetchOutInvoices(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<String> request);

  @k(a = "content-type:application/json")
  @o(a = "dockquery/OutInvoice")
  e.d_2<HttpResponse<List<InvoiceListDetailEntity>>> fetchOutInvoiceDetails(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<String> request);

  @k(a = "content-type:application/json")
  @o(a = "dockquery/OutInvoice")
  e.d_2<HttpResponse<InvoiceForBillResponse>> fetchInvoiceForBill(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<Object> request);

  /**
   * Returns InvoiceListEntity like fetchOutInvoices, so both list calls share one element type.
   */
  @k(a = "content-type:application/json")
  @o(a = "dockquery/inbill")
  e.d_2<HttpResponse<List<InvoiceListEntity>>> fetchInBills(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<Object> request);

  @k(a = "content-type:application/json")
  @o(a = "dockquery/inbill")
  e.d_2<HttpResponse<List<InvoiceListDetailEntity>>> fetchInBillDetails(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<Object> request);

  @k(a = "content-type:application/json")
  @o(a = "portal/SaveLife")
  e.d_2<HttpResponse<String>> saveLifeRecord(
      @i(a = "Authorization") String authorization, @d.c.a_2 HttpResquest<Object> request);
}
