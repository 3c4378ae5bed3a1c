/*
 * Declares the Retrofit multipart POST calls for meal ordering: adding, reading and deleting the
 * ordering user, requesting a phone SMS code, listing meals and fees, and saving or reading meal
 * orders. User calls go to NutritionOrder/UserInfo and order calls to
 * NutritionOrder/NutritionOrder, with the Transfer_Parameter header naming the operation. Most
 * methods take a single string map sent as one PART_NAME part, so callers decide which keys each
 * operation receives.
 */
package com.belvalin.android.mobilerenji.data.network;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.DtoAddFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoMealFee;
import com.belvalin.android.mobilerenji.data.entity.DtoMealGroup;
import com.belvalin.android.mobilerenji.data.entity.DtoMealOrder;
import com.belvalin.android.mobilerenji.data.entity.DtoMisPatientOrders;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCodeResult;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveMealOrder;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;
import java.util.Map;

public interface NutritionOrderApi {

    /**
     * The result type is Object, so the caller gets whatever generic value the converter produces
     * and must inspect it.
     */
    @Headers(value = "Transfer_Parameter: AddUserInfo")
    @Multipart
    @POST(value = "NutritionOrder/UserInfo")
    Observable<Object> addUserInfo(@Part(value = "PART_NAME") DtoAddFoodUser foodUser);

    /**
     * The result is also typed Object, like addUserInfo's.
     */
    @Headers(value = "Transfer_Parameter: SaveMisMealOrder")
    @Multipart
    @POST(value = "NutritionOrder/NutritionOrder")
    Observable<Object> saveMealOrder(@Part(value = "PART_NAME") DtoSaveMealOrder mealOrder);

    @Headers(value = "Transfer_Parameter: GetMisPatientOrders")
    @Multipart
    @POST(value = "NutritionOrder/NutritionOrder")
    Observable<DtoMisPatientOrders> getMisPatientOrders(@Part(value = "PART_NAME") Map<String, String> params);

    @Headers(value = "Transfer_Parameter: GetMisMealFee")
    @Multipart
    @POST(value = "NutritionOrder/NutritionOrder")
    Observable<List<DtoMealFee>> getMisMealFee(@Part(value = "PART_NAME") Map<String, String> params);

    @Headers(value = "Transfer_Parameter: GetMisMealOrder")
    @Multipart
    @POST(value = "NutritionOrder/NutritionOrder")
    Observable<List<DtoMealOrder>> getMisMealOrder(@Part(value = "PART_NAME") Map<String, String> params);

    /**
     * getMisMealOtherList shares this path, argument type and DtoMealGroup list result; only the
     * header value differs.
     */
    @Headers(value = "Transfer_Parameter: GetMisMealList")
    @Multipart
    @POST(value = "NutritionOrder/NutritionOrder")
    Observable<List<DtoMealGroup>> getMisMealList(@Part(value = "PART_NAME") Map<String, String> params);

    @Headers(value = "Transfer_Parameter: GetMisMealOtherList")
    @Multipart
    @POST(value = "NutritionOrder/NutritionOrder")
    Observable<List<DtoMealGroup>> getMisMealOtherList(@Part(value = "PART_NAME") Map<String, String> params);

    /**
     * Posts to the UserInfo path, not the order path, and reads the reply as a
     * DtoPhoneSmsCodeResult.
     */
    @Headers(value = "Transfer_Parameter: GetPhoneSmsCode")
    @Multipart
    @POST(value = "NutritionOrder/UserInfo")
    Observable<DtoPhoneSmsCodeResult> getPhoneSmsCode(@Part(value = "PART_NAME") Map<String, String> params);

    /**
     * The reply body is read as a Boolean, so the converter must be able to parse it as one.
     */
    @Headers(value = "Transfer_Parameter: DeleteUserInfo")
    @Multipart
    @POST(value = "NutritionOrder/UserInfo")
    Observable<Boolean> deleteUserInfo(@Part(value = "PART_NAME") Map<String, String> params);

    @Headers(value = "Transfer_Parameter: GetUserInfo")
    @Multipart
    @POST(value = "NutritionOrder/UserInfo")
    Observable<DtoFoodUser> getUserInfo(@Part(value = "PART_NAME") Map<String, String> params);
}
