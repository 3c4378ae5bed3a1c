/*
 * Declares the RxJava 1 Retrofit endpoints of the hospital API. Each one POSTs an HttpResquest or
 * HttpRequest2 envelope to a path relative to the base URL and is answered by an HttpResponse or
 * AndroidResponse envelope. Many declarations share a path, headers and body type and differ only
 * in their declared result type. For those, the body alone must carry whatever tells the calls
 * apart, and the result type only tells Gson how to read the answer. ApiClient creates the proxy
 * once, and ResponseTransformer can then strip the HttpResponse envelope from the results.
 */
package com.belvalin.android.mobilerenji.data.remote;

import com.belvalin.android.mobilerenji.data.entity.AndroidResponse;
import com.belvalin.android.mobilerenji.data.entity.AppointmentAndRegisterNotice;
import com.belvalin.android.mobilerenji.data.entity.Bill;
import com.belvalin.android.mobilerenji.data.entity.CheckBillPayResult;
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
import com.belvalin.android.mobilerenji.data.entity.DtoSoaResult;
import com.belvalin.android.mobilerenji.data.entity.EntityAppUserInfo2;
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
import com.belvalin.android.mobilerenji.data.entity.QueueEntity;
import com.belvalin.android.mobilerenji.data.entity.RegisterResultInfo;

import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Body;

import java.util.List;
import java.util.Map;

/**
 * Each method returns a cold rx.Observable: the HTTP request is made on subscription, once per
 * subscriber.
 */
public interface ApiService {

  /**
   * Sent without an Authorization header, like the portal article call and the two AndroidResponse
   * calls further down.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "appointment/HisDeptGroup")
  rx.Observable<HttpResponse<List<DtoGroupedDepartment>>> fetchHisDeptGroups(
      @Body HttpResquest<String> httpResquest);

  @Headers(value = "content-type:application/x-www-form-urlencoded")
  @POST(value = "appointment/config")
  rx.Observable<HttpResponse<EntityAppointmentConfig>> fetchAppointmentConfig(
      @Header(value = "Authorization") String authorization,
      @Body HttpRequest2 httpResquest);

  @POST(value = "appointment/Scheduling")
  rx.Observable<HttpResponse<List<DtoHisdept>>> fetchHisDepts(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<Map<String, String>> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "appointment/hisdeptgroup")
  rx.Observable<HttpResponse<List<EntityDockHisdoctor>>> fetchDockHisDoctors(
      @Body HttpResquest<String> request);

  /**
   * fetchDeptScheduling, fetchDoctorScheduling, fetchPlanData, fetchHisDoctors and getHisDoctors
   * all post to appointment/scheduling. Their declared types only steer how the answer is parsed.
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
   * The raw HttpResquest leaves the params type unchecked, so any request object compiles here.
   */
  @POST(value = "appointment/scheduling")
  rx.Observable<HttpResponse<List<DtoPlanData>>> fetchPlanData(
      @Header(value = "Authorization") String authorization, @Body HttpResquest request);

  /**
   * The params map holds Object values, so strings and numbers can be mixed; Gson writes each
   * value by its runtime type.
   */
  @POST(value = "appointment/scheduling") rx.Observable<HttpResponse<List<DtoHisDoctor>>> fetchHisDoctors(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<Map<String, Object>> params);//医生列表

  @Headers(value = "content-type:application/x-www-form-urlencoded")
  @POST(value = "appointment/config")
  rx.Observable<HttpResponse<EntityRegisterConfig>> fetchRegisterConfig(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<String> request);

  /**
   * Six declarations post to usermapping/userbind with the same JSON header: bindUser,
   * fetchHealthCardDetail, addCard, addCardWithObject, bindCard and updateUserBinding. They differ
   * only in body and result types.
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
   * message/messagestatistics serves five declarations: statistics, detail, operation messages and
   * the two screen-named calls further down. All are form-urlencoded and carry an Authorization
   * header.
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
   * fetchLisReports, fetchRisReports and fetchRisReportDetail share dockquery/report. The list
   * calls expect a list of reports, and the detail call expects a single DtoRisReport taken from a
   * CheckReportDetailBean request.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/report")
  rx.Observable<HttpResponse<List<DtoRisReport>>> fetchRisReports(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<CheckReportBean> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/report") rx.Observable<HttpResponse<DtoRisReport>> fetchRisReportDetail(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<CheckReportDetailBean> request);

  /**
   * fetchBaseData and getMedicalRecordInfo make the same request, with the same header, body and
   * String result.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/basedata") rx.Observable<HttpResponse<String>> fetchBaseData(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<String> request);

  /**
   * dockquery/OutInvoice carries six declarations: fetchOutInvoices, fetchOutInvoiceDetails,
   * fetchInvoiceForBill, invoiceForBill, getElectronicInvoice and getOutInvoiceList.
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
   * fetchInBills, fetchInBillDetails and getInHospitalInvoiceList post to dockquery/inbill with
   * HttpResquest<Object>, so their params may take any shape Gson can write.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/inbill")
  rx.Observable<HttpResponse<List<InvoiceListEntity>>> fetchInBills(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/inbill")
  rx.Observable<HttpResponse<List<InvoiceListDetailEntity>>> fetchInBillDetails(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> request);

  /**
   * ApiClient.getElectronicInvoiceInfo goes through this call and reads the String result.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "portal/SaveLife")
  rx.Observable<HttpResponse<String>> saveLifeRecord(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> request);

  // The calls below are the names the screens use on this interface (through
  // ApiClient.getApi(), getService() and getApiService()). Where a call above already posts to the
  // same path with the same body and result, the declaration repeats it under the screen's name.

  @Headers(value = "content-type:application/x-www-form-urlencoded")
  @POST(value = "appointment/config")
  rx.Observable<HttpResponse<EntityRegisterConfig>> getRegisterConfig(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<String> request);

  /**
   * The same request on the wire as fetchAppointmentConfig, including the HttpRequest2 body in
   * place of an HttpResquest.
   */
  @Headers(value = "content-type:application/x-www-form-urlencoded")
  @POST(value = "appointment/config")
  rx.Observable<HttpResponse<EntityAppointmentConfig>> getAppointmentConfig(
      @Header(value = "Authorization") String authorization,
      @Body HttpRequest2 httpResquest);

  /**
   * GetAppointmentAndRegisterNotice: the booking and registration notices of a hospital.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "appointment/config")
  rx.Observable<AndroidResponse<AppointmentAndRegisterNotice>> getAppointmentAndRegisterNotice(
      @Body HttpResquest<String> request);

  /**
   * GetRegisterResult: one registration record, after it was made.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "appointment/register")
  rx.Observable<AndroidResponse<RegisterResultInfo>> getRegisterResult(
      @Body HttpResquest<String> request);

  @POST(value = "appointment/scheduling")
  rx.Observable<HttpResponse<List<DtoHisDoctor>>> getHisDoctors(
      @Header(value = "Authorization") String authorization,
      @Body HttpResquest<Map<String, Object>> params);

  @Headers(value = "content-type:application/x-www-form-urlencoded")
  @POST(value = "message/messagestatistics")
  rx.Observable<HttpResponse<List<Message>>> getMyTplMsgGroupBy(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Map<String, String>> request);

  @Headers(value = "content-type:application/x-www-form-urlencoded")
  @POST(value = "message/messagestatistics")
  rx.Observable<HttpResponse<MessageDetail>> getMyOneTypeTplMsgDetail(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Map<String, String>> request);

  /**
   * GetMedicalRecordInfo: the record comes back as one HTML string.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/basedata")
  rx.Observable<HttpResponse<String>> getMedicalRecordInfo(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<String> request);

  /**
   * GetUserAllRelatedInfo: the persons and cards bound to the account.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "user/userappuser")
  rx.Observable<HttpResponse<List<EntityAppUserInfo2>>> getUserAllRelatedInfo(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<String> request);

  /**
   * GetCallInfo: the queue position of a patient.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/queue")
  rx.Observable<HttpResponse<List<QueueEntity>>> getCallInfo(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<String> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/OutInvoice")
  rx.Observable<HttpResponse<InvoiceForBillResponse>> invoiceForBill(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> request);

  /**
   * ChargeFPBilling: the address of the electronic invoice.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/OutInvoice")
  rx.Observable<HttpResponse<String>> getElectronicInvoice(
      @Header(value = "Authorization") String authorization, @Body HttpResquest request);

  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/OutInvoice")
  rx.Observable<HttpResponse<List<InvoiceListEntity>>> getOutInvoiceList(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<String> request);

  @Headers(value = "content-type:application/json")
  @POST(value = "dockquery/inbill")
  rx.Observable<HttpResponse<List<InvoiceListEntity>>> getInHospitalInvoiceList(
      @Header(value = "Authorization") String authorization, @Body HttpResquest<Object> request);

  ////////////////
  // 诊间支付
  ////////////////
  @Headers(value = "content-type:application/json")
  @POST(value = "treat/treat")
  rx.Observable<HttpResponse<DtoSoaResult>> onlineTreatInTime(
      @Header(value = "Authorization") String authorization, @Body HttpResquest request);

  /**
   * onlineTreatInTime, getBillList, checkBillPay and save all post raw HttpResquest bodies to
   * treat/treat. Nothing in their types separates them, so what the body says decides the answer,
   * and the caller must pick the declaration whose result type matches.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "treat/treat")
  rx.Observable<HttpResponse<List<Bill>>> getBillList(
      @Header(value = "Authorization") String authorization, @Body HttpResquest request);

  @Headers(value = "content-type:application/json")
  @POST(value = "treat/treat")
  rx.Observable<HttpResponse<CheckBillPayResult>> checkBillPay(
      @Header(value = "Authorization") String authorization, @Body HttpResquest request);

  @Headers(value = "content-type:application/json")
  @POST(value = "treat/treat")
  rx.Observable<HttpResponse<String>> save(
      @Header(value = "Authorization") String authorization, @Body HttpResquest request);

  /**
   * The only declaration on order/unifiedpayment; its answer is read as a single String.
   */
  @Headers(value = "content-type:application/json")
  @POST(value = "order/unifiedpayment")
  rx.Observable<HttpResponse<String>> unifiedOrderNative(
      @Header(value = "Authorization") String authorization, @Body HttpResquest request);
}
