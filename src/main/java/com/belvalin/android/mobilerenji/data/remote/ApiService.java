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

import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Body;

import java.util.List;
import java.util.Map;

public interface ApiService {

  /**
   * This path and fetchDockHisDoctors' "appointment/hisdeptgroup" differ only in letter case. Each
   * is sent exactly as written.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "appointment/HisDeptGroup")
  rx.Observable<HttpResponse<List<DtoGroupedDepartment>>> fetchHisDeptGroups(
      @Body HttpResquest<String> httpResquest);

  /**
   * Shares its path and content type with fetchRegisterConfig. Only the body type and the declared
   * result differ.
   */
  @Headers(value = "content-type:application/x-www-form-urlencoded")
  @POST(value = "appointment/config")
  rx.Observable<HttpResponse<EntityAppointmentConfig>> fetchAppointmentConfig(
      @Header(value = "Authorization") String authorization,
      @Body HttpRequest2 httpResquest);

  /**
   * This path has a capital S, while the other scheduling calls use lower case. The path is sent
   * exactly as written.
   */
  @POST(value = "appointment/Scheduling")
  rx.Observable<HttpResponse<List<DtoHisdept>>> fetchHisDepts(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<Map<String, String>> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "appointment/hisdeptgroup")
  rx.Observable<HttpResponse<List<EntityDockHisdoctor>>> fetchDockHisDoctors(
      @Body HttpResquest<String> request);

  /**
   * Four methods post to this path and differ only in body and result type. Each declared result
   * type must fit what comes back for the body that is sent.
   */
  @POST(value = "appointment/scheduling")
  rx.Observable<HttpResponse<DtoDeptScheduling>> fetchDeptScheduling(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<Map<String, String>> httpResquest);

  @POST(value = "portal/article")
  rx.Observable<HttpResponse<EntityPortalArticle>> fetchPortalArticle(
      @Body HttpResquest<Map<String, String>> request);

  @POST(value = "appointment/scheduling")
  rx.Observable<HttpResponse<DoctorWithScheduling>> fetchDoctorScheduling(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<Map<String, String>> request);

  /**
   * HttpResquest is raw here, so any payload compiles and the body type goes unchecked.
   */
  @POST(value = "appointment/scheduling")
  rx.Observable<HttpResponse<List<DtoPlanData>>> fetchPlanData(
      @Header(value = "Authorization") String authorization, @Body HttpResquest request);

  @POST(value = "appointment/scheduling") rx.Observable<HttpResponse<List<DtoHisDoctor>>> fetchHisDoctors(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<Map<String, Object>> params);//医生列表

  @Headers(value = "content-type:application/x-www-form-urlencoded")
  @POST(value = "appointment/config")
  rx.Observable<HttpResponse<EntityRegisterConfig>> fetchRegisterConfig(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<String> request);

  /**
   * Six methods post to usermapping/userbind. The request body is the only thing that tells these
   * calls apart, and each declares its own result type.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "usermapping/userbind")
  rx.Observable<HttpResponse<EntityUserData>> bindUser(@Header(value = "Authorization") String authorization,
      @Body HttpResquest<String> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "usermapping/userbind")
  rx.Observable<HttpResponse<EntityHealthCardDetailInfo>> fetchHealthCardDetail(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<String> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "usermapping/userbind")
  rx.Observable<HttpResponse<EntityAddCard>> addCard(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> httpResquest);

  /**
   * Same path, body type and result type as addCard. The two differ only in name.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "usermapping/userbind")
  rx.Observable<HttpResponse<EntityAddCard>> addCardWithObject(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> httpResquest);

  @Headers(value = "content-type:application/json")
  @POST(value = "usermapping/userbind")
  rx.Observable<HttpResponse<EntityAddCard>> bindCard(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<String> httpResquest);

  @Headers(value = "content-type:application/json")
  @POST(value = "config/module") rx.Observable<HttpResponse<String>> fetchModuleConfig(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<Map<String, String>> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "usermapping/userbind")
  rx.Observable<HttpResponse<EntityAddCard>> updateUserBinding(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Map<String, String>> request);

  /**
   * The three messagestatistics calls share path and content type. Their body and result type tell
   * them apart.
   */
  @Headers(value = "content-type:application/x-www-form-urlencoded") @POST(value = "message/messagestatistics")
  rx.Observable<HttpResponse<List<Message>>> fetchMessageStatistics(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Map<String, String>> request);

  @Headers(value = "content-type:application/x-www-form-urlencoded") @POST(value = "message/messagestatistics")
  rx.Observable<HttpResponse<MessageDetail>> fetchMessageDetail(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Map<String, String>> request);

  ////////////////
  // 运营推送消息
  ////////////////
  @Headers(value = "content-type:application/x-www-form-urlencoded")
  @POST(value = "message/messagestatistics") rx.Observable<HttpResponse<List<EntityOperationMsg>>> fetchOperationMessages(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Map<String, String>> request);

  ////////////////
  // 检查报告
  ////////////////
  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/report")
  rx.Observable<HttpResponse<List<DtoLisReport>>> fetchLisReports(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<CheckReportBean> request);

  /**
   * Three methods post to dockquery/report. The body type and the declared result type set which
   * response shape is expected.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/report")
  rx.Observable<HttpResponse<List<DtoRisReport>>> fetchRisReports(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<CheckReportBean> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/report") rx.Observable<HttpResponse<DtoRisReport>> fetchRisReportDetail(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<CheckReportDetailBean> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/basedata") rx.Observable<HttpResponse<String>> fetchBaseData(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<String> request);

  /**
   * fetchOutInvoices and fetchOutInvoiceDetails share the path and the String body type, so only
   * the body text distinguishes the two requests.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/OutInvoice")
  rx.Observable<HttpResponse<List<InvoiceListEntity>>> fetchOutInvoices(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<String> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/OutInvoice")
  rx.Observable<HttpResponse<List<InvoiceListDetailEntity>>> fetchOutInvoiceDetails(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<String> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/OutInvoice")
  rx.Observable<HttpResponse<InvoiceForBillResponse>> fetchInvoiceForBill(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> request);

  /**
   * Returns InvoiceListEntity like fetchOutInvoices, so both list calls share one element type.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/inbill")
  rx.Observable<HttpResponse<List<InvoiceListEntity>>> fetchInBills(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/inbill")
  rx.Observable<HttpResponse<List<InvoiceListDetailEntity>>> fetchInBillDetails(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "portal/SaveLife")
  rx.Observable<HttpResponse<String>> saveLifeRecord(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> request);
}
