/*
 * Declares the Retrofit multipart POST calls for the portal: reading and saving a patient's
 * address, loading province, city and county lists, and fetching column articles. All address
 * calls share portal/Address and differ only by the Transfer_Parameter header; the article call
 * uses portal/article. Each argument, whether a DTO or a string map, goes whole as one PART_NAME
 * part.
 */
package com.belvalin.android.mobilerenji.data.network;

import io.reactivex.Observable;

import com.belvalin.android.mobilerenji.data.entity.DtoCities;
import com.belvalin.android.mobilerenji.data.entity.DtoCounty;
import com.belvalin.android.mobilerenji.data.entity.DtoGetAddress;
import com.belvalin.android.mobilerenji.data.entity.DtoGetAddressResult;
import com.belvalin.android.mobilerenji.data.entity.DtoGetArticles;
import com.belvalin.android.mobilerenji.data.entity.DtoProvince;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveAddress;
import com.belvalin.android.mobilerenji.data.entity.EntityPortalArticle;

import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.Map;

public interface PortalApi {

    @Headers(value = "Transfer_Parameter: GetPatientCurrentAddress")
    @Multipart
    @POST(value = "portal/Address")
    Observable<DtoGetAddressResult> getPatientCurrentAddress(@Part(value = "PART_NAME") DtoGetAddress dtoGetAddress);

    @Headers(value = "Transfer_Parameter: GetColumnArticleList")
    @Multipart
    @POST(value = "portal/article")
    Observable<EntityPortalArticle> getColumnArticleList(@Part(value = "PART_NAME") DtoGetArticles dtoGetArticles);

    /**
     * The reply body is read as a Boolean.
     */
    @Headers(value = "Transfer_Parameter: SaveInpatientInfoAdress")
    @Multipart
    @POST(value = "portal/Address")
    Observable<Boolean> saveInpatientAddress(@Part(value = "PART_NAME") DtoSaveAddress dtoSaveAddress);

    /**
     * The three region lookups each take a string map and yield a single wrapper object rather
     * than a list; getCities and getCounties follow the same pattern.
     */
    @Headers(value = "Transfer_Parameter: GetProvinces")
    @Multipart
    @POST(value = "portal/Address")
    Observable<DtoProvince> getProvinces(@Part(value = "PART_NAME") Map<String, String> params);

    @Headers(value = "Transfer_Parameter: GetCities")
    @Multipart
    @POST(value = "portal/Address")
    Observable<DtoCities> getCities(@Part(value = "PART_NAME") Map<String, String> params);

    @Headers(value = "Transfer_Parameter: GetCounties")
    @Multipart
    @POST(value = "portal/Address")
    Observable<DtoCounty> getCounties(@Part(value = "PART_NAME") Map<String, String> params);
}
